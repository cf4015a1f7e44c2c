/*
 * Sends focus-lost events to TicketDialog2.onPick61Focus with the event unchanged; gaining focus
 * keeps FocusAdapter's empty default.
 */
package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class TicketDialog2_pick61_focusLostAdapter extends FocusAdapter {

    private final TicketDialog2 target;

    TicketDialog2_pick61_focusLostAdapter(TicketDialog2 target) {
        this.target = target;
    }

    @Override
    public void focusLost(FocusEvent e) {
        target.onPick61Focus(e);
    }
}
