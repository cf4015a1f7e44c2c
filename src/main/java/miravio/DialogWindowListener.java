/*
 * Window listener for NumberPickDialog, ResultsDialog or TicketDialog2, forwarding the open event
 * to whichever dialog its constructor received. Each constructor leaves the other two references
 * null. Because target is final, the two later constructors must assign it null explicitly.
 */
package miravio;

class DialogWindowListener extends java.awt.event.WindowAdapter {
    private final NumberPickDialog target;
    private ResultsDialog resultsDialog;
    private TicketDialog2 ticketDialog2;

    DialogWindowListener(NumberPickDialog target) { this.target = target; }

    DialogWindowListener(ResultsDialog resultsDialog) {
        this.target = null;
        this.resultsDialog = resultsDialog;
    }

    DialogWindowListener(TicketDialog2 ticketDialog2) {
        this.target = null;
        this.ticketDialog2 = ticketDialog2;
    }

    /**
     * Window opening calls onWindowOpened; all other window events are ignored.
     */
    public void windowOpened(java.awt.event.WindowEvent e) {
        // The checks run in a fixed order, but only one reference is non-null, so one handler
        // fires.
        if (target != null) {
            target.onWindowOpened(e);
        }
        if (resultsDialog != null) {
            resultsDialog.onWindowOpened(e);
        }
        if (ticketDialog2 != null) {
            ticketDialog2.onWindowOpened(e);
        }
    }
}
