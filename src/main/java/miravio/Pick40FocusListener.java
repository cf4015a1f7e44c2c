package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class Pick40FocusListener extends FocusAdapter {

    private final TicketDialog2 target;

    Pick40FocusListener(TicketDialog2 target) {
        this.target = target;
    }

    @Override
    public void focusLost(FocusEvent e) {
        target.onPick40Focus(e);
    }
}
