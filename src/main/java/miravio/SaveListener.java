/*
 * Passes every action event to TicketDialog3's onSaveClick handler and holds nothing but the final
 * dialog reference.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveListener implements ActionListener {

    private final TicketDialog3 form;

    SaveListener(TicketDialog3 form) {
        this.form = form;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        form.onSaveClick(e);
    }
}
