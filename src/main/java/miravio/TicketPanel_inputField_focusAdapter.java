/*
 * Sends focus-lost events to TicketPanel.onInputFocusLost with the event unchanged; gaining focus
 * keeps FocusAdapter's empty default.
 */
package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class TicketPanel_inputField_focusAdapter extends FocusAdapter {

    private final TicketPanel target;

    TicketPanel_inputField_focusAdapter(TicketPanel target) {
        this.target = target;
    }

    @Override
    public void focusLost(FocusEvent e) {
        target.onInputFocusLost(e);
    }
}
