package miravio;

class WindowStateForwarder extends java.awt.event.WindowAdapter {
    private final LotteryDialog3 target;

    WindowStateForwarder(LotteryDialog3 target) { this.target = target; }

    /**
     * Each event goes to a differently named static helper: closed, opened and closing map to
     * closing, closed and opened.
     */
    public void windowClosed(java.awt.event.WindowEvent e) { LotteryDialog3.callOnWindowClosing(target, e); }
    public void windowOpened(java.awt.event.WindowEvent e) {
        LotteryDialog3.callOnWindowClosed(target, e);
    }
    public void windowClosing(java.awt.event.WindowEvent e) {
        LotteryDialog3.callOnWindowOpened(target, e);
    }
}
