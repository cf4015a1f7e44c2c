/*
 * Calls clearAllButton_focusGained on the TicketDialog2 whenever the component gains focus. Losing
 * focus does nothing, because FocusAdapter leaves that method empty.
 */
package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ClearAllButtonFocusListener extends FocusAdapter {

    private final TicketDialog2 target;

    ClearAllButtonFocusListener(TicketDialog2 target) {
        this.target = target;
    }

    @Override
    public void focusGained(FocusEvent e) {
        target.clearAllButton_focusGained(e);
    }
}
