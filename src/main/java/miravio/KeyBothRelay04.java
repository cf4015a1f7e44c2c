package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyBothRelay04 extends KeyAdapter {

    private final NumberPickDialog2 form;

    KeyBothRelay04(NumberPickDialog2 form) {
        this.form = form;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        form.moveFromFirst4(e);
    }

    @Override
    public void keyReleased(KeyEvent e) {
        form.onKeyFirst4(e);
    }
}
