package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class BillingFormGainFocusHandler extends FocusAdapter {
    private final TicketDialog3 form;

    BillingFormGainFocusHandler(TicketDialog3 form) {
        this.form = form;
    }

    @Override
    public void focusGained(FocusEvent e) {
        form.onNoteFocus(e);
    }
}
