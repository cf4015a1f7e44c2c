/*
 * Forwards each action event from the clear button to clearActionPerformed on the main dialog,
 * passing the event unchanged.
 */
package miravio;

class LottoMainDialog_clearButton_actionAdapter implements java.awt.event.ActionListener {
    private final LottoMainDialog target;

    LottoMainDialog_clearButton_actionAdapter(LottoMainDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.clearActionPerformed(e);
    }
}
