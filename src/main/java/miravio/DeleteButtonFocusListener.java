/*
 * Calls TicketDialog2.deleteButton_focusGained whenever the delete button gains focus; focus loss
 * falls to FocusAdapter's empty method.
 */
package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class DeleteButtonFocusListener extends FocusAdapter {

    private final TicketDialog2 target;

    DeleteButtonFocusListener(TicketDialog2 target) {
        this.target = target;
    }

    @Override
    public void focusGained(FocusEvent e) {
        target.deleteButton_focusGained(e);
    }
}
