package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyBothRelay11 extends KeyAdapter {

    private final NumberPickDialog2 form;

    KeyBothRelay11(NumberPickDialog2 form) {
        this.form = form;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        form.moveFromSecond2(e);
    }

    @Override
    public void keyReleased(KeyEvent e) {
        form.onKeySecond2(e);
    }
}
