/*
 * Calls onPick31Focus on the TicketDialog2 it was built with, once per focus loss, handing over
 * the same event object, and it holds no other state.
 */
package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Passes only focus-lost events to TicketDialog2; focus-gained stays a no-op.
 */
class TicketDialog2_pick31_focusLostAdapter extends FocusAdapter {

    private final TicketDialog2 target;

    TicketDialog2_pick31_focusLostAdapter(TicketDialog2 target) {
        this.target = target;
    }

    @Override
    public void focusLost(FocusEvent e) {
        target.onPick31Focus(e);
    }
}
