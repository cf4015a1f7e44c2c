/*
 * Routes key events from one NumberPickDialog2 field to its form: a press calls moveFromSecond1
 * and a release calls onKeySecond1, so the press handler runs before the release.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NumberPickDialog2_secondField1_keyAdapter extends KeyAdapter {

    private final NumberPickDialog2 form;

    NumberPickDialog2_secondField1_keyAdapter(NumberPickDialog2 form) {
        this.form = form;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        form.moveFromSecond1(e);
    }

    @Override
    public void keyReleased(KeyEvent e) {
        form.onKeySecond1(e);
    }
}
