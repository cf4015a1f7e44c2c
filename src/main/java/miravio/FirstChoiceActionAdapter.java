/*
 * Calls TicketDialog.onFirstSelected for each action event from the first choice control, passing
 * the event through unchanged.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FirstChoiceActionAdapter implements ActionListener {
    private final TicketDialog dialog;

    FirstChoiceActionAdapter(TicketDialog jDialog) {
        this.dialog = jDialog;
    }

    public void actionPerformed(ActionEvent evt) {
        dialog.onFirstSelected(evt);
    }
}
