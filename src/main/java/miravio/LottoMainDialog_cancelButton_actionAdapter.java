/*
 * Forwards each action event from the cancel button to cancelActionPerformed on the main dialog,
 * passing the event unchanged.
 */
package miravio;

class LottoMainDialog_cancelButton_actionAdapter implements java.awt.event.ActionListener {
    private final LottoMainDialog target;

    LottoMainDialog_cancelButton_actionAdapter(LottoMainDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.cancelActionPerformed(e);
    }
}
