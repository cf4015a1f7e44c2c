/*
 * Forwards each action event from the update button to onUpdate on the ticket dialog, passing the
 * event unchanged.
 */
package miravio;

class LottoTicketDialog_updateButton_actionAdapter implements java.awt.event.ActionListener {
    private final LottoTicketDialog target;

    LottoTicketDialog_updateButton_actionAdapter(LottoTicketDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.onUpdate(e);
    }
}
