package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class Pick50FocusListener extends FocusAdapter {

    private final TicketDialog2 target;

    Pick50FocusListener(TicketDialog2 target) {
        this.target = target;
    }

    @Override
    public void focusLost(FocusEvent e) {
        target.onPick50Focus(e);
    }
}
