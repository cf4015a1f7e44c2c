package miravio;

class OpenedForwarderV extends java.awt.event.WindowAdapter {
    private final LottoTicketDialog2 target;

    OpenedForwarderV(LottoTicketDialog2 target) { this.target = target; }

    /**
     * Window opening calls onWindowOpened; all other window events are ignored.
     */
    public void windowOpened(java.awt.event.WindowEvent e) {
        target.onWindowOpened(e);
    }
}
