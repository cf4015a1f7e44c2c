package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class Pick41FocusListener extends FocusAdapter {

    private final TicketDialog2 target;

    Pick41FocusListener(TicketDialog2 target) {
        this.target = target;
    }

    @Override
    public void focusLost(FocusEvent e) {
        target.onPick41Focus(e);
    }
}
