/*
 * Forwards each action event from the delete button to onDelete on the ticket dialog, passing the
 * event unchanged.
 */
package miravio;

class LottoTicketDialog_deleteButton_actionAdapter implements java.awt.event.ActionListener {
    private final LottoTicketDialog target;

    LottoTicketDialog_deleteButton_actionAdapter(LottoTicketDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.onDelete(e);
    }
}
