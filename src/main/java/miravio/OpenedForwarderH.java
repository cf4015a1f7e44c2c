package miravio;

class OpenedForwarderH extends java.awt.event.WindowAdapter {
    private final ResultDialog3 target;

    OpenedForwarderH(ResultDialog3 target) { this.target = target; }

    /**
     * Window opening calls onWindowClosing; all other window events are ignored.
     */
    public void windowOpened(java.awt.event.WindowEvent e) {
        target.onWindowClosing(e);
    }
}
