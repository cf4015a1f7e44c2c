package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyBothRelay12 extends KeyAdapter {

    private final NumberPickDialog2 form;

    KeyBothRelay12(NumberPickDialog2 form) {
        this.form = form;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        form.moveFromSecond3(e);
    }

    @Override
    public void keyReleased(KeyEvent e) {
        form.onKeySecond3(e);
    }
}
