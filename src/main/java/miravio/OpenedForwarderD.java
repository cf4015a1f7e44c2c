package miravio;

class OpenedForwarderD extends java.awt.event.WindowAdapter {
    private final ResultsDialog target;

    OpenedForwarderD(ResultsDialog target) { this.target = target; }

    /**
     * Window opening calls onWindowClosing; all other window events are ignored.
     */
    public void windowOpened(java.awt.event.WindowEvent e) {
        target.onWindowClosing(e);
    }
}
