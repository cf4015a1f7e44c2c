package miravio;

class LotteryResultDialog_OpenedForwarderG extends java.awt.event.WindowAdapter {
    private final LotteryResultDialog target;

    LotteryResultDialog_OpenedForwarderG(LotteryResultDialog target) { this.target = target; }

    /**
     * Window opening calls this_windowClosing; all other window events are ignored.
     */
    public void windowOpened(java.awt.event.WindowEvent e) {
        target.this_windowClosing(e);
    }
}
