/*
 * Forwards each action event from the group button to groupActionPerformed on the main dialog,
 * passing the event unchanged.
 */
package miravio;

class LottoMainDialog_groupButton_actionAdapter implements java.awt.event.ActionListener {
    private final LottoMainDialog target;

    LottoMainDialog_groupButton_actionAdapter(LottoMainDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.groupActionPerformed(e);
    }
}
