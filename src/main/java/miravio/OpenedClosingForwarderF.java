package miravio;

class OpenedClosingForwarderF extends java.awt.event.WindowAdapter {
    private final LotoPlayDialog target;

    OpenedClosingForwarderF(LotoPlayDialog target) { this.target = target; }

    /**
     * Opening calls onWindowClosing and a close request calls onWindowClose.
     */
    public void windowOpened(java.awt.event.WindowEvent e) {
        target.onWindowClosing(e);
    }

    public void windowClosing(java.awt.event.WindowEvent e) {
        target.onWindowClose(e);
    }
}
