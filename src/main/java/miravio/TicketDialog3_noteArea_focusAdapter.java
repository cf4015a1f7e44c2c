/*
 * Sends focus-gained events to TicketDialog3.onNoteFocus with the event unchanged; losing focus
 * keeps FocusAdapter's empty default.
 */
package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class TicketDialog3_noteArea_focusAdapter extends FocusAdapter {
    private final TicketDialog3 form;

    TicketDialog3_noteArea_focusAdapter(TicketDialog3 form) {
        this.form = form;
    }

    @Override
    public void focusGained(FocusEvent e) {
        form.onNoteFocus(e);
    }
}
