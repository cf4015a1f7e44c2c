/*
 * Sends each draw button action to the dialog's checkTicketActionPerformed method, passing the
 * event through unchanged and unfiltered.
 */
package miravio;

class LottoMainDialog_drawButton_actionAdapter implements java.awt.event.ActionListener {
    private final LottoMainDialog target;

    LottoMainDialog_drawButton_actionAdapter(LottoMainDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.checkTicketActionPerformed(e);
    }
}
