package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ContactFormFocusHandler extends FocusAdapter {

    private final NumberPickDialog2 form;

    ContactFormFocusHandler(NumberPickDialog2 form) {
        this.form = form;
    }

    @Override
    public void focusGained(FocusEvent e) {
        form.onFocusSecond4(e);
    }

    @Override
    public void focusLost(FocusEvent e) {
        form.onFocusLostSecond4(e);
    }
}
