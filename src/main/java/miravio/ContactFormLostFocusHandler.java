package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ContactFormLostFocusHandler extends FocusAdapter {

    private final NumberPickDialog2 form;

    ContactFormLostFocusHandler(NumberPickDialog2 form) {
        this.form = form;
    }

    @Override
    public void focusLost(FocusEvent e) {
        form.onFocusLostSecond0(e);
    }
}
