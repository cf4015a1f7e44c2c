package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class EntryFormLostFocusHandler extends FocusAdapter {

    private final TicketDialog2 form;

    EntryFormLostFocusHandler(TicketDialog2 form) {
        this.form = form;
    }

    @Override
    public void focusLost(FocusEvent e) {
        form.onPick00Focus(e);
    }
}
