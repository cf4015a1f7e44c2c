/*
 * Forwards each action event from its button to the TicketDialog's showInfo method and keeps no
 * state.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BackButtonAdapter implements ActionListener {
    private final TicketDialog dialog;

    BackButtonAdapter(TicketDialog jDialog) {
        this.dialog = jDialog;
    }

    public void actionPerformed(ActionEvent evt) {
        dialog.showInfo(evt);
    }
}
