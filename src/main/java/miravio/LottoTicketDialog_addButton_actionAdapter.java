/*
 * Forwards each action event from the add button to onAdd on the ticket dialog, passing the event
 * unchanged.
 */
package miravio;

class LottoTicketDialog_addButton_actionAdapter implements java.awt.event.ActionListener {
    private final LottoTicketDialog target;

    LottoTicketDialog_addButton_actionAdapter(LottoTicketDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.onAdd(e);
    }
}
