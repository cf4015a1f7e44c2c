/*
 * When pick00 loses focus, passes the event to TicketDialog2's onPick00Focus. Focus gain keeps
 * FocusAdapter's empty default.
 */
package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class TicketDialog2_pick00_focusLostAdapter extends FocusAdapter {

    private final TicketDialog2 form;

    TicketDialog2_pick00_focusLostAdapter(TicketDialog2 form) {
        this.form = form;
    }

    @Override
    public void focusLost(FocusEvent e) {
        form.onPick00Focus(e);
    }
}
