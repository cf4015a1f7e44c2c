package miravio;

class OpenedForwarderE extends java.awt.event.WindowAdapter {
    private final HistoryDialog target;

    OpenedForwarderE(HistoryDialog target) { this.target = target; }

    /**
     * Window opening calls onWindowOpened; all other window events are ignored.
     */
    public void windowOpened(java.awt.event.WindowEvent e) {
        target.onWindowOpened(e);
    }
}
