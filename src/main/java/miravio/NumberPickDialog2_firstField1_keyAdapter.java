/*
 * Sends key presses to moveFromFirst1 and releases to onKeyFirst1, so within one keystroke
 * NumberPickDialog2 sees the press handler first.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NumberPickDialog2_firstField1_keyAdapter extends KeyAdapter {

    private final NumberPickDialog2 form;

    NumberPickDialog2_firstField1_keyAdapter(NumberPickDialog2 form) {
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
