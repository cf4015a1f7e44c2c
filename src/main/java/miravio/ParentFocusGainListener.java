package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ParentFocusGainListener extends FocusAdapter {

    private final TicketDialog2 target;

    ParentFocusGainListener(TicketDialog2 target) {
        this.target = target;
    }

    @Override
    public void focusGained(FocusEvent e) {
        target.onFocusLost5(e);
    }
}
