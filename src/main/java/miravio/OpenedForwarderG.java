package miravio;

class OpenedForwarderG extends java.awt.event.WindowAdapter {
    private final LotteryResultDialog target;

    OpenedForwarderG(LotteryResultDialog target) { this.target = target; }

    /**
     * Window opening calls onWindowClosing; all other window events are ignored.
     */
    public void windowOpened(java.awt.event.WindowEvent e) {
        target.onWindowClosing(e);
    }
}
