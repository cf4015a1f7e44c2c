package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class EntryFormGainFocusNotifier extends FocusAdapter {

    private final TicketDialog2 form;

    EntryFormGainFocusNotifier(TicketDialog2 form) {
        this.form = form;
    }

    @Override
    public void focusGained(FocusEvent e) {
        form.onFocusLost6(e);
    }
}
