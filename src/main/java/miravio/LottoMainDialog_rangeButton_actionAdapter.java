/*
 * Forwards each action event from the range button to rangeActionPerformed on the main dialog,
 * passing the event unchanged.
 */
package miravio;

class LottoMainDialog_rangeButton_actionAdapter implements java.awt.event.ActionListener {
    private final LottoMainDialog target;

    LottoMainDialog_rangeButton_actionAdapter(LottoMainDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.rangeActionPerformed(e);
    }
}
