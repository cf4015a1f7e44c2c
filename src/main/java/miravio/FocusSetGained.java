package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusSetGained extends FocusAdapter {

    private final TicketDialog2 target;

    FocusSetGained(TicketDialog2 target) {
        this.target = target;
    }

    @Override
    public void focusGained(FocusEvent e) {
        target.onFocusLost9(e);
    }
}
