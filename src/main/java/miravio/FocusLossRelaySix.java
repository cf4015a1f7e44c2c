package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusLossRelaySix extends FocusAdapter {

    private final TicketDialog2 target;

    FocusLossRelaySix(TicketDialog2 target) {
        this.target = target;
    }

    @Override
    public void focusLost(FocusEvent e) {
        target.onFocusLost4(e);
    }
}
