/*
 * Action listener that calls TicketDialog4.onFilterClick for every action event it receives, such
 * as a button press, passing the event through.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TicketDialog4_filterButton_actionAdapter implements ActionListener {

    private final TicketDialog4 target;

    TicketDialog4_filterButton_actionAdapter(TicketDialog4 target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onFilterClick(e);
    }
}
