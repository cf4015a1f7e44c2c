/*
 * Forwards each action event from the cancel button to onCancel on the ticket dialog, passing the
 * event unchanged.
 */
package miravio;

class LottoTicketDialog_cancelButton_actionAdapter implements java.awt.event.ActionListener {
    private final LottoTicketDialog target;

    LottoTicketDialog_cancelButton_actionAdapter(LottoTicketDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.onCancel(e);
    }
}
