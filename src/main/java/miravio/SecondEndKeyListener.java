/*
 * On each key release, calls PlayDialog's onFirstStartKey with the event. Other key events fall to
 * KeyAdapter's empty methods.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SecondEndKeyListener extends KeyAdapter {

    private final PlayDialog form;

    SecondEndKeyListener(PlayDialog form) {
        this.form = form;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        form.onFirstStartKey(e);
    }
}
