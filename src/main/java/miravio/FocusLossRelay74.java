package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusLossRelay74 extends FocusAdapter {

    private final TicketDialog2 target;

    FocusLossRelay74(TicketDialog2 target) {
        this.target = target;
    }

    @Override
    public void focusLost(FocusEvent e) {
        target.onPick20Focus(e);
    }
}
