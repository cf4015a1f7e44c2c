package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ContactFormGainFocusHandler extends FocusAdapter{
    private final NumberPickDialog2 form;

    ContactFormGainFocusHandler(NumberPickDialog2 form) {
        this.form = form;
    }

    @Override
    public void focusGained(FocusEvent e) {
        form.onFocusFirst0(e);
    }
}
