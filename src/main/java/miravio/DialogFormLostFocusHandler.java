package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class DialogFormLostFocusHandler extends FocusAdapter {

    private final PlayDialog form;

    DialogFormLostFocusHandler(PlayDialog form) {
        this.form = form;
    }

    @Override
    public void focusLost(FocusEvent e) {
        form.onFirstEndFocus(e);
    }
}
