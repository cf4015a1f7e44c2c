/*
 * Sends focus-gained events to TicketDialog2.pick61_focusGained with the event unchanged; losing
 * focus keeps FocusAdapter's empty default.
 */
package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class TicketDialog2_pick61_focusGainedAdapter extends FocusAdapter {

    private final TicketDialog2 form;

    TicketDialog2_pick61_focusGainedAdapter(TicketDialog2 form) {
        this.form = form;
    }

    @Override
    public void focusGained(FocusEvent e) {
        form.pick61_focusGained(e);
    }
}
