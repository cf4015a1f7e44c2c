/*
 * Forwards each action event to the TicketDialog3's onCloseClick handler, with the form fixed at
 * construction.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseListener implements ActionListener {

    private final TicketDialog3 form;

    CloseListener(TicketDialog3 form) {
        this.form = form;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        form.onCloseClick(e);
    }
}
