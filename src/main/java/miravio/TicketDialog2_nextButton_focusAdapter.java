/*
 * Passes the next button's focus events to TicketDialog2's nextButton_focusGained. The dialog
 * reference is fixed at construction and never changed.
 */
package miravio;

/**
 * Only focus gain is forwarded; focus loss is handled by TicketDialog2_applyButton_focusAdapter.
 */
class TicketDialog2_nextButton_focusAdapter extends java.awt.event.FocusAdapter {
    private final TicketDialog2 target;

    TicketDialog2_nextButton_focusAdapter(TicketDialog2 target) { this.target = target; }

    public void focusGained(java.awt.event.FocusEvent e) {
        target.nextButton_focusGained(e);
    }
}
