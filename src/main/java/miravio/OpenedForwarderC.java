package miravio;

class OpenedForwarderC extends java.awt.event.WindowAdapter {
    private final ResultDialog2 target;

    OpenedForwarderC(ResultDialog2 target) { this.target = target; }

    /**
     * Window opening calls the static handleWindowEvent helper; nothing else is forwarded.
     */
    public void windowOpened(java.awt.event.WindowEvent e) {
        ResultDialog2.handleWindowEvent(target, e);
    }
}
