/*
 * Sends each system-pick button action to the dialog's resultsActionPerformed method, passing the
 * event through unchanged and unfiltered.
 */
package miravio;

class LottoMainDialog_systemPickButton_actionAdapter implements java.awt.event.ActionListener {
    private final LottoMainDialog target;

    LottoMainDialog_systemPickButton_actionAdapter(LottoMainDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.resultsActionPerformed(e);
    }
}
