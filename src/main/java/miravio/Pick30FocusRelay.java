package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class Pick30FocusRelay extends FocusAdapter {

    private final TicketDialog2 target;

    Pick30FocusRelay(TicketDialog2 target) {
        this.target = target;
    }

    @Override
    public void focusGained(FocusEvent e) {
        target.onFocusLost8(e);
    }
}
