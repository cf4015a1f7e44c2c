package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ContactFormGainFocusWatcher extends FocusAdapter{
    private final NumberPickDialog2 form;

    ContactFormGainFocusWatcher(NumberPickDialog2 form) {
        this.form = form;
    }

    @Override
    public void focusGained (FocusEvent e) {
        form.onFocusSecond0(e);
    }
}
