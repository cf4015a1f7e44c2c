/*
 * Forwards key presses on the first choice control to TicketDialog.onFirstKey; releases and typed
 * events are ignored.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class FirstChoiceKeyAdapter extends KeyAdapter {
    private final TicketDialog dialog;

    FirstChoiceKeyAdapter(TicketDialog jDialog) {
        this.dialog = jDialog;
    }

    public void keyPressed(KeyEvent evt) {
        dialog.onFirstKey(evt);
    }
}
