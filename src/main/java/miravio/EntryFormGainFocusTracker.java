/*
 * Focus listener that forwards each focus-gained event to the TicketDialog2 form's
 * searchButton_focusGained method, so the dialog does the handling.
 */
package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class EntryFormGainFocusTracker extends FocusAdapter {

    private final TicketDialog2 form;

    EntryFormGainFocusTracker(TicketDialog2 form) {
        this.form = form;
    }

    @Override
    public void focusGained(FocusEvent e) {
        form.searchButton_focusGained(e);
    }
}
