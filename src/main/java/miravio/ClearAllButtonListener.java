/*
 * Forwards each action event to the TicketDialog2's onClearAllClick handler, with the dialog fixed
 * at construction.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearAllButtonListener implements ActionListener {

    private final TicketDialog2 target;

    ClearAllButtonListener(TicketDialog2 target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onClearAllClick(e);
    }
}
