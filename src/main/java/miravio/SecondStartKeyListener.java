/*
 * On key release, forwards the event to PlayDialog's onSecondStartKey. Presses and typed events
 * are ignored by the inherited defaults.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SecondStartKeyListener extends KeyAdapter {

    private final PlayDialog form;

    SecondStartKeyListener(PlayDialog form) {
        this.form = form;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        form.onSecondStartKey(e);
    }
}
