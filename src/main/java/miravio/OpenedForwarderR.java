package miravio;

class OpenedForwarderR extends java.awt.event.WindowAdapter {
    private final LottoEntryDialog target;

    OpenedForwarderR(LottoEntryDialog target) { this.target = target; }

    /**
     * Window opening calls a; all other window events are ignored.
     */
    public void windowOpened(java.awt.event.WindowEvent e) {
        target.a(e);
    }
}
