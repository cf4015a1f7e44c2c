package miravio;

class OpenedForwarderO extends java.awt.event.WindowAdapter {
    private final NumberPickDialog4 target;

    OpenedForwarderO(NumberPickDialog4 target) { this.target = target; }

    /**
     * Window opening calls remove; all other window events are ignored.
     */
    public void windowOpened(java.awt.event.WindowEvent e) {
        target.remove(e);
    }
}
