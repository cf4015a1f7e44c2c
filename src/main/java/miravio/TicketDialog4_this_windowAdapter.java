/*
 * Holds the TicketDialog4 passed at construction and forwards window events to it, handing the
 * event object on unchanged.
 */
package miravio;

class TicketDialog4_this_windowAdapter extends java.awt.event.WindowAdapter {
    private final TicketDialog4 target;

    TicketDialog4_this_windowAdapter(TicketDialog4 target) { this.target = target; }

    /**
     * Window opening calls onWindowActivated; all other window events are ignored.
     */
    public void windowOpened(java.awt.event.WindowEvent e) {
        target.onWindowActivated(e);
    }
}
