/*
 * Forwards each action event to the TicketDialog3's onEditClick handler, with the form fixed at
 * construction.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConfirmListener implements ActionListener {

    private final TicketDialog3 form;

    ConfirmListener(TicketDialog3 form) {
        this.form = form;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        form.onEditClick(e);
    }
}
