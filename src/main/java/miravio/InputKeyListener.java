/*
 * Forwards only key-release events to TicketPanel.onInputKey, while presses and typed characters
 * keep KeyAdapter's empty defaults.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class InputKeyListener extends KeyAdapter {

    private final TicketPanel target;

    InputKeyListener(TicketPanel target) {
        this.target = target;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        target.onInputKey(e);
    }
}
