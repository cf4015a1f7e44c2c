/*
 * Forwards each action event to the TicketDialog2 passed at construction by calling its onShowHelp
 * handler.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApplyButtonListener implements ActionListener {

    private final TicketDialog2 target;

    ApplyButtonListener(TicketDialog2 target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onShowHelp(e);
    }
}
