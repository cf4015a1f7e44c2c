/*
 * Hands each action event to TicketDialog.onHelp on the dialog that was captured when this adapter
 * was built.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HelpButtonAdapter implements ActionListener {
    private final TicketDialog dialog;

    HelpButtonAdapter(TicketDialog jDialog) {
        this.dialog = jDialog;
    }

    public void actionPerformed(ActionEvent evt) {
        dialog.onHelp(evt);
    }
}
