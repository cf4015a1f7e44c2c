/*
 * Calls onReload on the LotteryDialog4 each time the source it is registered on fires an action.
 */
package miravio;

class CategoryComboListener implements java.awt.event.ActionListener {
    private final LotteryDialog4 target;

    CategoryComboListener(LotteryDialog4 target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.onReload(e);
    }
}
