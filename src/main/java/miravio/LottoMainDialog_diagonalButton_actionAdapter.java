/*
 * Forwards each action event from the diagonal button to diagonalActionPerformed on the main
 * dialog, passing the event unchanged.
 */
package miravio;

class LottoMainDialog_diagonalButton_actionAdapter implements java.awt.event.ActionListener {
    private final LottoMainDialog target;

    LottoMainDialog_diagonalButton_actionAdapter(LottoMainDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.diagonalActionPerformed(e);
    }
}
