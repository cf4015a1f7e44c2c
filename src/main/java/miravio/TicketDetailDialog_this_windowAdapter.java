/*
 * Window listener that holds a TicketDetailDialog so the dialog can react to its own window
 * lifecycle. Inherited WindowAdapter methods leave other events without effect.
 */
package miravio;

class TicketDetailDialog_this_windowAdapter extends java.awt.event.WindowAdapter {
    private final TicketDetailDialog target;

    TicketDetailDialog_this_windowAdapter(TicketDetailDialog target) { this.target = target; }

    /**
     * Window opening calls onWindowOpened; all other window events are ignored.
     */
    public void windowOpened(java.awt.event.WindowEvent e) {
        target.onWindowOpened(e);
    }
}
