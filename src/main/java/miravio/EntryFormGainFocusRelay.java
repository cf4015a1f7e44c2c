/*
 * Focus listener that forwards each focus-gained event to the TicketDialog2 form's
 * closeButton_focusLost method, so the dialog does the handling.
 */
package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class EntryFormGainFocusRelay extends FocusAdapter {

    private final TicketDialog2 form;

    EntryFormGainFocusRelay(TicketDialog2 form) {
        this.form = form;
    }

    @Override
    public void focusGained(FocusEvent e) {
        form.closeButton_focusLost(e);
    }
}
