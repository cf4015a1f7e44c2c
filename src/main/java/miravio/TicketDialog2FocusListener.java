/*
 * Forwards each focus-gained event to pick21_focusGained on the TicketDialog2 passed at
 * construction; focus-lost events are ignored.
 */
package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class TicketDialog2FocusListener extends FocusAdapter {
    private final TicketDialog2 dialog;

    TicketDialog2FocusListener(TicketDialog2 jDialog) {
        this.dialog = jDialog;
    }

    public void focusGained(FocusEvent evt) {
        dialog.pick21_focusGained(evt);
    }
}
