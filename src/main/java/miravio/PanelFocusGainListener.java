package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PanelFocusGainListener extends FocusAdapter {

    private final TicketDialog2 target;

    PanelFocusGainListener(TicketDialog2 target) {
        this.target = target;
    }

    @Override
    public void focusGained(FocusEvent e) {
        target.onFocusLost3(e);
    }
}
