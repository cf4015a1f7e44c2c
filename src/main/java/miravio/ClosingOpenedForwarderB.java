package miravio;

class ClosingOpenedForwarderB extends java.awt.event.WindowAdapter {
    private final ResultDialog4 target;

    ClosingOpenedForwarderB(ResultDialog4 target) { this.target = target; }

    /**
     * Close requests and first opening go to like-named dialog methods.
     */
    public void windowClosing(java.awt.event.WindowEvent e) {
        target.onWindowClosing(e);
    }

    public void windowOpened(java.awt.event.WindowEvent e) {
        target.onWindowOpened(e);
    }
}
