/*
 * Action listener that calls TicketPanel.onClear for every action event it receives, passing the
 * event through unchanged.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TicketPanel_confirmButton_actionAdapter implements ActionListener {

    private final TicketPanel target;

    TicketPanel_confirmButton_actionAdapter(TicketPanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onClear(e);
    }
}
