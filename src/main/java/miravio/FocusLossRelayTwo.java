package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusLossRelayTwo extends FocusAdapter {

    private final PlayDialog form;

    FocusLossRelayTwo(PlayDialog form) {
        this.form = form;
    }

    @Override
    public void focusLost(FocusEvent e) {
        form.onFirstStartFocus(e);
    }
}
