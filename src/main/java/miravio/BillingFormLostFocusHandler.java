package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class BillingFormLostFocusHandler extends FocusAdapter{
    private final TicketDialog3 form;
    BillingFormLostFocusHandler(TicketDialog3 form){
        this.form = form;
    }
    @Override
    public void focusLost (FocusEvent e) {
        form.onStartFocusLost(e);
    }
}
