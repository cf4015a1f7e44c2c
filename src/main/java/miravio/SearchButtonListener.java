/*
 * Routes action events from its button to TicketDialog2's onSelectClick handler, passing the event
 * through without inspecting or filtering it.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SearchButtonListener implements ActionListener {

    private final TicketDialog2 target;

    SearchButtonListener(TicketDialog2 target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onSelectClick(e);
    }
}
