/*
 * Sends key releases to TicketDialog2.onPick20Key with the event unchanged; key presses and typed
 * keys do nothing here.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TicketDialog2_pick20_keyAdapter extends KeyAdapter {

    private final TicketDialog2 target;

    TicketDialog2_pick20_keyAdapter(TicketDialog2 target) {
        this.target = target;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        target.onPick20Key(e);
    }
}
