/*
 * Forwards each action event from the clear button to onClear on the ticket dialog, passing the
 * event unchanged.
 */
package miravio;

class LottoTicketDialog_clearButton_actionAdapter implements java.awt.event.ActionListener {
    private final LottoTicketDialog target;

    LottoTicketDialog_clearButton_actionAdapter(LottoTicketDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.onClear(e);
    }
}
