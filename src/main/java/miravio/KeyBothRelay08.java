package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyBothRelay08 extends KeyAdapter {

    private final NumberPickDialog2 form;

    KeyBothRelay08(NumberPickDialog2 form) {
        this.form = form;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        form.moveFromFirst3(e);
    }

    @Override
    public void keyReleased(KeyEvent e) {
        form.onKeyFirst3(e);
    }
}
