package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyBothRelay07 extends KeyAdapter {

    private final NumberPickDialog2 form;

    KeyBothRelay07(NumberPickDialog2 form) {
        this.form = form;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        form.moveFromFirst2(e);
    }

    @Override
    public void keyReleased(KeyEvent e) {
        form.onKeyFirst2(e);
    }
}
