package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class Pick11FocusListener extends FocusAdapter {

    private final TicketDialog2 target;

    Pick11FocusListener(TicketDialog2 target) {
        this.target = target;
    }

    @Override
    public void focusLost(FocusEvent e) {
        target.onPick11Focus(e);
    }
}
