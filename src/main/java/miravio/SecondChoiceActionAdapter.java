/*
 * Forwards action events from the second choice control to TicketDialog's onSecondSelected method
 * and keeps only the dialog reference.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SecondChoiceActionAdapter implements ActionListener {
    private final TicketDialog dialog;

    SecondChoiceActionAdapter(TicketDialog jDialog) {
        this.dialog = jDialog;
    }

    public void actionPerformed(ActionEvent evt) {
        dialog.onSecondSelected(evt);
    }
}
