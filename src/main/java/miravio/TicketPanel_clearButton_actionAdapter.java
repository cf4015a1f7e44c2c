/*
 * Action listener that calls TicketPanel.onConfirm for every action event it receives, passing the
 * event through unchanged.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TicketPanel_clearButton_actionAdapter implements ActionListener {

    private final TicketPanel target;

    TicketPanel_clearButton_actionAdapter(TicketPanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onConfirm(e);
    }
}
