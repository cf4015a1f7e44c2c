/*
 * Forwards each action event it receives to TicketDialog3.onHelpClick on the form that was passed
 * to the constructor.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HelpListener implements ActionListener {

    private final TicketDialog3 form;

    HelpListener(TicketDialog3 form) {
        this.form = form;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        form.onHelpClick(e);
    }
}
