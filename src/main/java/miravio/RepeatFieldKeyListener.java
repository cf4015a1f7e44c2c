/*
 * On each key release, hands the event to TicketDialog4's onRepeatFieldKey. Key presses and typed
 * events fall to KeyAdapter's empty defaults.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RepeatFieldKeyListener extends KeyAdapter {

    private final TicketDialog4 target;

    RepeatFieldKeyListener(TicketDialog4 target) {
        this.target = target;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        target.onRepeatFieldKey(e);
    }
}
