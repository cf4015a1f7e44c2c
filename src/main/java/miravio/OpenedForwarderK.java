package miravio;

class OpenedForwarderK extends java.awt.event.WindowAdapter {
    private final TicketDialog2 target;

    OpenedForwarderK(TicketDialog2 target) { this.target = target; }

    /**
     * Window opening calls onWindowOpened; all other window events are ignored.
     */
    public void windowOpened(java.awt.event.WindowEvent e) {
        target.onWindowOpened(e);
    }
}
