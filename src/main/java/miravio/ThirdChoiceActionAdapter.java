/*
 * Forwards action events from the third choice control to TicketDialog's onThirdSelected method
 * and keeps only the dialog reference.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ThirdChoiceActionAdapter implements ActionListener {
    private final TicketDialog dialog;

    ThirdChoiceActionAdapter(TicketDialog jDialog) {
        this.dialog = jDialog;
    }

    public void actionPerformed(ActionEvent evt) {
        dialog.onThirdSelected(evt);
    }
}
