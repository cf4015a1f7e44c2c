/*
 * Forwards each action event from its button to the TicketDialog's onCancel method and keeps no
 * state.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseButtonAdapter implements ActionListener {
    private final TicketDialog dialog;

    CloseButtonAdapter(TicketDialog jDialog) {
        this.dialog = jDialog;
    }

    public void actionPerformed(ActionEvent evt) {
        dialog.onCancel(evt);
    }
}
