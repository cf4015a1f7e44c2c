package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ContactFormFocusTertiary extends FocusAdapter {

    private final NumberPickDialog2 form;

    ContactFormFocusTertiary(NumberPickDialog2 form) {
        this.form = form;
    }

    @Override
    public void focusGained(FocusEvent e) {
        form.onFocusSecond3(e);
    }

    @Override
    public void focusLost(FocusEvent e) {
        form.onFocusLostSecond3(e);
    }
}
