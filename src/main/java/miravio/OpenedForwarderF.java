package miravio;

class OpenedForwarderF extends java.awt.event.WindowAdapter {
    private final DrawFilterDialog target;

    OpenedForwarderF(DrawFilterDialog target) { this.target = target; }

    /**
     * Window opening calls onWindowOpened; all other window events are ignored.
     */
    public void windowOpened(java.awt.event.WindowEvent e) {
        target.onWindowOpened(e);
    }
}
