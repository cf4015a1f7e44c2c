package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ContactFormFocusNotifier extends FocusAdapter {

    private final NumberPickDialog2 form;

    ContactFormFocusNotifier(NumberPickDialog2 form) {
        this.form = form;
    }

    @Override
    public void focusGained(FocusEvent e) {
        form.onFocusFirst2(e);
    }

    @Override
    public void focusLost(FocusEvent e) {
        form.onFocusLostFirst2(e);
    }
}
