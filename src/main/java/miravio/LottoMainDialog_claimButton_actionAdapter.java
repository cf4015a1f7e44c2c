/*
 * Sends each claim button action to the dialog's settingsActionPerformed method, passing the event
 * through unchanged and unfiltered.
 */
package miravio;

class LottoMainDialog_claimButton_actionAdapter implements java.awt.event.ActionListener {
    private final LottoMainDialog target;

    LottoMainDialog_claimButton_actionAdapter(LottoMainDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.settingsActionPerformed(e);
    }
}
