/*
 * Passes every action event to TicketDialog3's onSelectClick handler and keeps only the final
 * reference to the dialog.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectListener implements ActionListener {

    private final TicketDialog3 form;

    SelectListener(TicketDialog3 form) {
        this.form = form;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        form.onSelectClick(e);
    }
}
