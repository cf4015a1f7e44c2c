package miravio;

class EntryWindowListener extends java.awt.event.WindowAdapter {
    private final NumberEntryDialog target;

    EntryWindowListener(NumberEntryDialog target) { this.target = target; }

    /**
     * Window opening calls onWindowClosing; all other window events are ignored.
     */
    public void windowOpened(java.awt.event.WindowEvent e) {
        target.onWindowClosing(e);
    }
}
