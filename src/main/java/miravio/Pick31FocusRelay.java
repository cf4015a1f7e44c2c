package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class Pick31FocusRelay extends FocusAdapter {

    private final TicketDialog2 target;

    Pick31FocusRelay(TicketDialog2 target) {
        this.target = target;
    }

    @Override
    public void focusGained(FocusEvent e) {
        target.onFocusLost18(e);
    }
}
