/*
 * Attaches to a NumberEntryDialog window so that the dialog's onWindowOpened runs when AWT first
 * shows that window.
 */
package miravio;

class EntryWindowListener extends java.awt.event.WindowAdapter {
    private final NumberEntryDialog target;

    EntryWindowListener(NumberEntryDialog target) { this.target = target; }

    /**
     * Window opening calls onWindowOpened; all other window events are ignored.
     */
    public void windowOpened(java.awt.event.WindowEvent e) {
        target.onWindowOpened(e);
    }
}
