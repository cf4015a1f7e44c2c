package miravio;

class OpenedForwarderP extends java.awt.event.WindowAdapter {
    private final LottoMainDialog target;

    OpenedForwarderP(LottoMainDialog target) { this.target = target; }

    /**
     * Window opening calls thisWindowOpened; all other window events are ignored.
     */
    public void windowOpened(java.awt.event.WindowEvent e) {
        target.thisWindowOpened(e);
    }
}
