package miravio;

class OpenedForwarderT extends java.awt.event.WindowAdapter {
    private final TicketDetailDialog target;

    OpenedForwarderT(TicketDetailDialog target) { this.target = target; }

    /**
     * Window opening calls onWindowOpened; all other window events are ignored.
     */
    public void windowOpened(java.awt.event.WindowEvent e) {
        target.onWindowOpened(e);
    }
}
