package miravio;

class ClosedOpenedForwarder extends java.awt.event.WindowAdapter {
    private final PagePrintDialog target;

    ClosedOpenedForwarder(PagePrintDialog target) { this.target = target; }

    /**
     * Runs after disposal, so the dialog is already closed when onWindowClosed runs.
     */
    public void windowClosed(java.awt.event.WindowEvent e) {
        target.onWindowClosed(e);
    }

    public void windowOpened(java.awt.event.WindowEvent e) {
        target.onWindowOpened(e);
    }
}
