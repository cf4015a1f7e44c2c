/*
 * Sends mouse clicks to TicketDialog2.onPick31Click with the event unchanged; other mouse
 * callbacks keep MouseAdapter's empty defaults.
 */
package miravio;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TicketDialog2_pick31_mouseAdapter extends MouseAdapter {

    private final TicketDialog2 target;

    TicketDialog2_pick31_mouseAdapter(TicketDialog2 target) {
        this.target = target;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        target.onPick31Click(e);
    }
}
