package miravio;

class OpenedForwarderU extends java.awt.event.WindowAdapter {
    private final RecordEditDialog target;

    OpenedForwarderU(RecordEditDialog target) { this.target = target; }

    /**
     * Window opening calls onWindowOpened; all other window events are ignored.
     */
    public void windowOpened(java.awt.event.WindowEvent e) {
        target.onWindowOpened(e);
    }
}
