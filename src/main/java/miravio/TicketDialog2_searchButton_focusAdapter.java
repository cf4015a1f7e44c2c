/*
 * Sends focus-gained events to TicketDialog2.searchButton_focusGained with the event unchanged;
 * losing focus keeps FocusAdapter's empty default here.
 */
package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class TicketDialog2_searchButton_focusAdapter extends FocusAdapter {

    private final TicketDialog2 target;

    TicketDialog2_searchButton_focusAdapter(TicketDialog2 target) {
        this.target = target;
    }

    @Override
    public void focusGained(FocusEvent e) {
        target.searchButton_focusGained(e);
    }
}
