/*
 * Passes key releases to RecordEditDialog.onKeyTyped; presses and typed events fall to
 * KeyAdapter's empty defaults.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NameFieldKeyListener extends KeyAdapter {

    private final RecordEditDialog target;

    NameFieldKeyListener(RecordEditDialog target) {
        this.target = target;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        target.onKeyTyped(e);
    }
}
