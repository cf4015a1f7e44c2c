package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ContactFormFocusPrimary extends FocusAdapter {

    private final NumberPickDialog2 form;

    ContactFormFocusPrimary(NumberPickDialog2 form) {
        this.form = form;
    }

    @Override
    public void focusGained(FocusEvent e) {
        form.onFocusSecond1(e);
    }

    @Override
    public void focusLost(FocusEvent e) {
        form.onFocusLostSecond1(e);
    }
}
