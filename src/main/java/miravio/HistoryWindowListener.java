/*
 * Binds one HistoryDialog at construction and relays that dialog's window-opened notification, as
 * the same event object, to its onWindowOpened handler.
 */
package miravio;

class HistoryWindowListener extends java.awt.event.WindowAdapter {
    private final HistoryDialog target;

    HistoryWindowListener(HistoryDialog target) { this.target = target; }

    /**
     * Window opening calls onWindowOpened; all other window events are ignored.
     */
    public void windowOpened(java.awt.event.WindowEvent e) {
        target.onWindowOpened(e);
    }
}
