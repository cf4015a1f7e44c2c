package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusLossRelayOne extends FocusAdapter {

    private final PlayDialog form;

    FocusLossRelayOne(PlayDialog form) {
        this.form = form;
    }

    @Override
    public void focusLost(FocusEvent e) {
        form.onSecondEndFocus(e);
    }
}
