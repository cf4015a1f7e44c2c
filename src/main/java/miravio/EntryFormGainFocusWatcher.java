/*
 * Focus listener that forwards each focus-gained event to the TicketDialog2 form's
 * pick61_focusGained method, so the dialog does the handling.
 */
package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class EntryFormGainFocusWatcher extends FocusAdapter{
    private final TicketDialog2 form;

    EntryFormGainFocusWatcher(TicketDialog2 form) {
        this.form = form;
    }

    @Override
    public void focusGained (FocusEvent e) {
        form.pick61_focusGained(e);
    }
}
