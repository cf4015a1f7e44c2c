package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusGainRelay extends FocusAdapter {

    private final TicketDialog2 target;

    FocusGainRelay(TicketDialog2 target) {
        this.target = target;
    }

    @Override
    public void focusGained(FocusEvent e) {
        target.onFocusLost7(e);
    }
}
