/*
 * Sends each action event to TicketDialog3.onPrintClick, so the bound control runs the form's
 * print handler with that event.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DetailListener implements ActionListener {

    private final TicketDialog3 form;

    DetailListener(TicketDialog3 form) {
        this.form = form;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        form.onPrintClick(e);
    }
}
