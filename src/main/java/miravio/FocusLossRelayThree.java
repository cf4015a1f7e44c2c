package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusLossRelayThree extends FocusAdapter {

    private final PlayDialog form;

    FocusLossRelayThree(PlayDialog form) {
        this.form = form;
    }

    @Override
    public void focusLost(FocusEvent e) {
        form.onSecondStartFocus(e);
    }
}
