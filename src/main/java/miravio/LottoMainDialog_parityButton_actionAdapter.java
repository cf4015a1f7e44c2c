/*
 * Forwards each action event from the parity button to parityActionPerformed on the main dialog,
 * passing the event unchanged.
 */
package miravio;

class LottoMainDialog_parityButton_actionAdapter implements java.awt.event.ActionListener {
    private final LottoMainDialog target;

    LottoMainDialog_parityButton_actionAdapter(LottoMainDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.parityActionPerformed(e);
    }
}
