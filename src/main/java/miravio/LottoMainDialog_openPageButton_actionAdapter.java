/*
 * Forwards each action event from the open-page button to openPageActionPerformed on the main
 * dialog, passing the event unchanged.
 */
package miravio;

class LottoMainDialog_openPageButton_actionAdapter implements java.awt.event.ActionListener {
    private final LottoMainDialog target;

    LottoMainDialog_openPageButton_actionAdapter(LottoMainDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.openPageActionPerformed(e);
    }
}
