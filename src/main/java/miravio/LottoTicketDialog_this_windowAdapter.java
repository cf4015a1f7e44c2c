/*
 * Relays two window lifecycle events of the ticket dialog back to its own handlers; the remaining
 * callbacks, such as windowClosed and activation, stay as empty WindowAdapter defaults.
 */
package miravio;

class LottoTicketDialog_this_windowAdapter extends java.awt.event.WindowAdapter {
    private final LottoTicketDialog target;

    LottoTicketDialog_this_windowAdapter(LottoTicketDialog target) { this.target = target; }

    /**
     * Opening and close requests are forwarded to like-named dialog methods.
     */
    public void windowOpened(java.awt.event.WindowEvent e) {
        target.onWindowOpened(e);
    }

    public void windowClosing(java.awt.event.WindowEvent e) {
        target.onWindowClosing(e);
    }
}
