/*
 * Hooks a RecordEditDialog to its window so that the dialog's onWindowOpened runs when AWT first
 * shows that window.
 */
package miravio;

class DialogWindowAdapter extends java.awt.event.WindowAdapter {
    private final RecordEditDialog target;

    DialogWindowAdapter(RecordEditDialog target) { this.target = target; }

    /**
     * Window opening calls onWindowOpened; all other window events are ignored.
     */
    public void windowOpened(java.awt.event.WindowEvent e) {
        target.onWindowOpened(e);
    }
}
