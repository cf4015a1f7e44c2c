/*
 * Relays only the opening of the second ticket dialog's window to its onWindowOpened method;
 * closing and activation callbacks remain empty defaults here.
 */
package miravio;

class LottoTicketDialog2_this_windowAdapter extends java.awt.event.WindowAdapter {
    private final LottoTicketDialog2 target;

    LottoTicketDialog2_this_windowAdapter(LottoTicketDialog2 target) { this.target = target; }

    /**
     * Window opening calls onWindowOpened; all other window events are ignored.
     */
    public void windowOpened(java.awt.event.WindowEvent e) {
        target.onWindowOpened(e);
    }
}
