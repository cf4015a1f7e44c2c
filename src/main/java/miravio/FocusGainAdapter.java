/*
 * Passes each focus-gained event to the owner dialog's onFocusLost19 handler; focus-lost events
 * keep FocusAdapter's empty default.
 */
package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusGainAdapter extends FocusAdapter {
    private final TicketDialog2 owner;

    FocusGainAdapter(TicketDialog2 owner) {
        this.owner = owner;
    }

    public void focusGained(FocusEvent e) {
        owner.onFocusLost19(e);
    }
}
