package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyBothRelay10 extends KeyAdapter {

    private final NumberPickDialog2 form;

    KeyBothRelay10(NumberPickDialog2 form) {
        this.form = form;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        form.moveFromSecond1(e);
    }

    @Override
    public void keyReleased(KeyEvent e) {
        form.onKeySecond1(e);
    }
}
