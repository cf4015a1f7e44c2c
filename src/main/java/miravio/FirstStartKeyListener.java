/*
 * On each key release in the bound field, calls PlayDialog.onSecondEndKey with the event; no other
 * key events are forwarded.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class FirstStartKeyListener extends KeyAdapter {

    private final PlayDialog form;

    FirstStartKeyListener(PlayDialog form) {
        this.form = form;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        form.onSecondEndKey(e);
    }
}
