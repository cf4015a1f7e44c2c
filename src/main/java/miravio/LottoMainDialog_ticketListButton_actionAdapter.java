/*
 * Sends each ticket-list button action to the dialog's rulesActionPerformed method, passing the
 * event through unchanged and unfiltered.
 */
package miravio;

class LottoMainDialog_ticketListButton_actionAdapter implements java.awt.event.ActionListener {
    private final LottoMainDialog target;

    LottoMainDialog_ticketListButton_actionAdapter(LottoMainDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.rulesActionPerformed(e);
    }
}
