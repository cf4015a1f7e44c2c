/*
 * Relays a TicketDialog3 window's close request to onWindowClosing and its first showing to
 * onWindowOpened; nothing else is handled.
 */
package miravio;

class ClosingOpenedForwarder extends java.awt.event.WindowAdapter {
    private final TicketDialog3 target;

    ClosingOpenedForwarder(TicketDialog3 target) { this.target = target; }

    public void windowClosing(java.awt.event.WindowEvent e) {
        target.onWindowClosing(e);
    }

    public void windowOpened(java.awt.event.WindowEvent e) {
        target.onWindowOpened(e);
    }
}
