/*
 * Forwards each action event from its button to the TicketDialog's onConfirm method and keeps no
 * state.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BuyButtonAdapter implements ActionListener {
    private final TicketDialog dialog;

    BuyButtonAdapter(TicketDialog jDialog) {
        this.dialog = jDialog;
    }

    public void actionPerformed(ActionEvent evt) {
        dialog.onConfirm(evt);
    }
}
