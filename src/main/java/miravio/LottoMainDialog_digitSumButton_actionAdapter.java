/*
 * Forwards each action event from the digit-sum button to digitSumActionPerformed on the main
 * dialog, passing the event unchanged.
 */
package miravio;

class LottoMainDialog_digitSumButton_actionAdapter implements java.awt.event.ActionListener {
    private final LottoMainDialog target;

    LottoMainDialog_digitSumButton_actionAdapter(LottoMainDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.digitSumActionPerformed(e);
    }
}
