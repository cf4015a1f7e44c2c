/*
 * Sends each settings button action to the dialog's helpActionPerformed method, passing the event
 * through unchanged and unfiltered.
 */
package miravio;

class LottoMainDialog_settingsButton_actionAdapter implements java.awt.event.ActionListener {
    private final LottoMainDialog target;

    LottoMainDialog_settingsButton_actionAdapter(LottoMainDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.helpActionPerformed(e);
    }
}
