/*
 * Sends key releases to TicketDialog3.onNoteKey with the event unchanged; key presses and typed
 * keys do nothing here.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TicketDialog3_noteArea_keyAdapter extends KeyAdapter {

    private final TicketDialog3 form;

    TicketDialog3_noteArea_keyAdapter(TicketDialog3 form) {
        this.form = form;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        form.onNoteKey(e);
    }
}
