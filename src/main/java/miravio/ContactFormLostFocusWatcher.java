package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ContactFormLostFocusWatcher extends FocusAdapter{
    private final NumberPickDialog2 form;

    ContactFormLostFocusWatcher(NumberPickDialog2 form) {
        this.form = form;
    }

    @Override
    public void focusLost(FocusEvent e) {
        form.onFocusLostFirst0(e);
    }
}
