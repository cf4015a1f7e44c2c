package miravio;

class OpenedForwarderQ extends java.awt.event.WindowAdapter {
    private final GameDialog target;

    OpenedForwarderQ(GameDialog target) { this.target = target; }

    /**
     * Window opening calls onWindowClosing; all other window events are ignored.
     */
    public void windowOpened(java.awt.event.WindowEvent e) {
        target.onWindowClosing(e);
    }
}
