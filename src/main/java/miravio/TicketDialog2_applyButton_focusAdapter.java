/*
 * Passes the apply button's focus events to TicketDialog2 through applyButton_focusLost. The
 * dialog reference is fixed once in the constructor.
 */
package miravio;

/**
 * Only focus loss is forwarded; focus gain is handled by TicketDialog2_nextButton_focusAdapter.
 */
class TicketDialog2_applyButton_focusAdapter extends java.awt.event.FocusAdapter {
    private final TicketDialog2 target;

    TicketDialog2_applyButton_focusAdapter(TicketDialog2 target) { this.target = target; }

    public void focusLost(java.awt.event.FocusEvent e) {
        target.applyButton_focusLost(e);
    }
}
