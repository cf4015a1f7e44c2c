package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusLossRelayFive extends FocusAdapter {

    private final TicketDialog2 target;

    FocusLossRelayFive(TicketDialog2 target) {
        this.target = target;
    }

    @Override
    public void focusLost(FocusEvent e) {
        target.onPick21Focus(e);
    }
}
