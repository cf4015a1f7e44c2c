package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusLossRelayFour extends FocusAdapter {

    private final TicketPanel target;

    FocusLossRelayFour(TicketPanel target) {
        this.target = target;
    }

    @Override
    public void focusLost(FocusEvent e) {
        target.onInputFocusLost(e);
    }
}
