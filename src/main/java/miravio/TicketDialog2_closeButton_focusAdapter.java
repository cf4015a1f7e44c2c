/*
 * When the close button loses focus, passes the event to TicketDialog2's closeButton_focusLost.
 * Focus gain keeps FocusAdapter's empty default.
 */
package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class TicketDialog2_closeButton_focusAdapter extends FocusAdapter {

    private final TicketDialog2 target;

    TicketDialog2_closeButton_focusAdapter(TicketDialog2 target) {
        this.target = target;
    }

    @Override
    public void focusLost(FocusEvent e) {
        target.closeButton_focusLost(e);
    }
}
