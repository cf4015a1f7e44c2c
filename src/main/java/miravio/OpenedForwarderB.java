package miravio;

class OpenedForwarderB extends java.awt.event.WindowAdapter {
    private final BetEntryDialog target;

    OpenedForwarderB(BetEntryDialog target) { this.target = target; }

    /**
     * Window opening calls onWindowOpened; all other window events are ignored.
     */
    public void windowOpened(java.awt.event.WindowEvent e) {
        target.onWindowOpened(e);
    }
}
