/*
 * Hands a TicketPrintDialog's window-closed event, which comes after disposal, to its
 * onWindowClosing method.
 */
package miravio;

class ClosedForwarder extends java.awt.event.WindowAdapter {
    private final TicketPrintDialog target;

    ClosedForwarder(TicketPrintDialog target) { this.target = target; }

    public void windowClosed(java.awt.event.WindowEvent e) {
        target.onWindowClosing(e);
    }
}
