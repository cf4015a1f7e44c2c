/*
 * Sends key releases to TicketDialog3.checkEndKey with the event unchanged; key presses and typed
 * keys do nothing here.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TicketDialog3_endField_keyAdapter extends KeyAdapter {

    private final TicketDialog3 form;

    TicketDialog3_endField_keyAdapter(TicketDialog3 form) {
        this.form = form;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        form.checkEndKey(e);
    }
}
