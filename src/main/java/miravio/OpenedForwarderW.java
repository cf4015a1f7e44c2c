package miravio;

class OpenedForwarderW extends java.awt.event.WindowAdapter {
    private final TicketDialog4 target;

    OpenedForwarderW(TicketDialog4 target) { this.target = target; }

    /**
     * Window opening calls onWindowActivated; all other window events are ignored.
     */
    public void windowOpened(java.awt.event.WindowEvent e) {
        target.onWindowActivated(e);
    }
}
