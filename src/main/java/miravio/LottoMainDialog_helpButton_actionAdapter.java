/*
 * Sends each help button action to the dialog's lotteryTicketActionPerformed method, passing the
 * event through unchanged and unfiltered.
 */
package miravio;

class LottoMainDialog_helpButton_actionAdapter implements java.awt.event.ActionListener {
    private final LottoMainDialog target;

    LottoMainDialog_helpButton_actionAdapter(LottoMainDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.lotteryTicketActionPerformed(e);
    }
}
