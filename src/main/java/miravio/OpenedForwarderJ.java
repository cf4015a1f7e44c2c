package miravio;

class OpenedForwarderJ extends java.awt.event.WindowAdapter {
    private final NumberPickDialog target;

    OpenedForwarderJ(NumberPickDialog target) { this.target = target; }

    /**
     * Window opening calls onWindowClosing; all other window events are ignored.
     */
    public void windowOpened(java.awt.event.WindowEvent e) {
        target.onWindowClosing(e);
    }
}
