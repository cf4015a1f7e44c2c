package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyBothRelay03 extends KeyAdapter {

    private final NumberPickDialog2 form;

    KeyBothRelay03(NumberPickDialog2 form) {
        this.form = form;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        form.moveFromSecond4(e);
    }

    @Override
    public void keyReleased(KeyEvent e) {
        form.onKeySecond4(e);
    }
}
