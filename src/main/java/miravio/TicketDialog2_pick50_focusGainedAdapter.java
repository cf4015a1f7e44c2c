/*
 * Sends focus-gained events to TicketDialog2.pick50_focusGained with the event unchanged; losing
 * focus keeps FocusAdapter's empty default.
 */
package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class TicketDialog2_pick50_focusGainedAdapter extends FocusAdapter {

    private final TicketDialog2 target;

    TicketDialog2_pick50_focusGainedAdapter(TicketDialog2 target) {
        this.target = target;
    }

    @Override
    public void focusGained(FocusEvent e) {
        target.pick50_focusGained(e);
    }
}
