/*
 * Sends focus-lost events to TicketDialog3.onStartFocusLost with the event unchanged; gaining
 * focus keeps FocusAdapter's empty default.
 */
package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class TicketDialog3_startField_focusAdapter extends FocusAdapter{
    private final TicketDialog3 form;
    TicketDialog3_startField_focusAdapter(TicketDialog3 form){
        this.form = form;
    }
    @Override
    public void focusLost (FocusEvent e) {
        form.onStartFocusLost(e);
    }
}
