package miravio;

class OpenedForwarderS extends java.awt.event.WindowAdapter {
    private final ResultsDialog2 target;

    OpenedForwarderS(ResultsDialog2 target) { this.target = target; }

    /**
     * Window opening calls onWindowOpened; all other window events are ignored.
     */
    public void windowOpened(java.awt.event.WindowEvent e) {
        target.onWindowOpened(e);
    }
}
