package miravio;

/**
 * Only focus loss is forwarded; focus gain is handled by FocusGainedForwarder.
 */
class FocusLostForwarder extends java.awt.event.FocusAdapter {
    private final TicketDialog2 target;

    FocusLostForwarder(TicketDialog2 target) { this.target = target; }

    public void focusLost(java.awt.event.FocusEvent e) {
        target.onFocusLost1X(e);
    }
}
