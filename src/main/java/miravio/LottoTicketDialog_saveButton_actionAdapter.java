/*
 * Forwards each action event from the save button to onSave on the ticket dialog, passing the
 * event unchanged.
 */
package miravio;

class LottoTicketDialog_saveButton_actionAdapter implements java.awt.event.ActionListener {
    private final LottoTicketDialog target;

    LottoTicketDialog_saveButton_actionAdapter(LottoTicketDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.onSave(e);
    }
}
