/*
 * Routes key events from one NumberPickDialog2 field to its form: a press calls moveFromFirst3 and
 * a release calls onKeyFirst3, so the press handler runs before the release.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NumberPickDialog2_firstField3_keyAdapter extends KeyAdapter {

    private final NumberPickDialog2 form;

    NumberPickDialog2_firstField3_keyAdapter(NumberPickDialog2 form) {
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
