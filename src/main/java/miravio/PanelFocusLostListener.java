package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PanelFocusLostListener extends FocusAdapter {

    private final TicketDialog2 target;

    PanelFocusLostListener(TicketDialog2 target) {
        this.target = target;
    }

    @Override
    public void focusLost(FocusEvent e) {
        target.onPick61Focus(e);
    }
}
