/*
 * Forwards each action event to LotteryDialog4.onOpenNested on the dialog bound when this adapter
 * was constructed.
 */
package miravio;

class LotteryDialog4_openNestedButton_actionAdapter implements java.awt.event.ActionListener {
    private final LotteryDialog4 target;

    LotteryDialog4_openNestedButton_actionAdapter(LotteryDialog4 target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.onOpenNested(e);
    }
}
