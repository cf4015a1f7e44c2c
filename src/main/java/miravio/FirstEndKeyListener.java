/*
 * On each key release in the bound field, calls PlayDialog.onFirstEndKey with the event.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class FirstEndKeyListener extends KeyAdapter {

    private final PlayDialog form;

    FirstEndKeyListener(PlayDialog form) {
        this.form = form;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        form.onFirstEndKey(e);
    }
}
