package miravio;

class OpenedForwarderL extends java.awt.event.WindowAdapter {
    private final NumberPickDialog2 target;

    OpenedForwarderL(NumberPickDialog2 target) { this.target = target; }

    /**
     * Window opening calls onWindowClosing; all other window events are ignored.
     */
    public void windowOpened(java.awt.event.WindowEvent e) {
        target.onWindowClosing(e);
    }
}
