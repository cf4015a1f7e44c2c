/*
 * Routes key events from one NumberPickDialog2 field to its form: a press calls moveFromFirst2 and
 * a release calls onKeyFirst2, so for one keystroke the press handler runs first.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NumberPickDialog2_firstField2_keyAdapter extends KeyAdapter {

    private final NumberPickDialog2 form;

    NumberPickDialog2_firstField2_keyAdapter(NumberPickDialog2 form) {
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
