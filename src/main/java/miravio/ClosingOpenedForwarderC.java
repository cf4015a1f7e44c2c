package miravio;

class ClosingOpenedForwarderC extends java.awt.event.WindowAdapter {
    private final MainFrame target;

    ClosingOpenedForwarderC(MainFrame target) { this.target = target; }

    /**
     * Close requests call onWindowClosing; opening calls onWindowResized.
     */
    public void windowClosing(java.awt.event.WindowEvent e) {
        target.onWindowClosing(e);
    }

    public void windowOpened(java.awt.event.WindowEvent e) {
        target.onWindowResized(e);
    }
}
