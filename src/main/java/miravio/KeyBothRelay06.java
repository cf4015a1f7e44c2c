package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyBothRelay06 extends KeyAdapter {

    private final NumberPickDialog2 form;

    KeyBothRelay06(NumberPickDialog2 form) {
        this.form = form;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        form.moveFromFirst1(e);
    }

    @Override
    public void keyReleased(KeyEvent e) {
        form.onKeyFirst1(e);
    }
}
