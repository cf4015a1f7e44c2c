package miravio;

/**
 * Only focus gain is forwarded; focus loss is handled by FocusLostForwarder.
 */
class FocusGainedForwarder extends java.awt.event.FocusAdapter {
    private final TicketDialog2 target;

    FocusGainedForwarder(TicketDialog2 target) { this.target = target; }

    public void focusGained(java.awt.event.FocusEvent e) {
        target.onFocusLost23(e);
    }
}
