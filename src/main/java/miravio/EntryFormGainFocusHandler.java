/*
 * Focus listener that forwards each focus-gained event to the TicketDialog2 form's
 * inputField_focusGained method, so the dialog does the handling.
 */
package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class EntryFormGainFocusHandler extends FocusAdapter {

    private final TicketDialog2 form;

    EntryFormGainFocusHandler(TicketDialog2 form) {
        this.form = form;
    }

    @Override
    public void focusGained(FocusEvent e) {
        form.inputField_focusGained(e);
    }
}
