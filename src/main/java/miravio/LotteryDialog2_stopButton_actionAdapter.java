/*
 * Passes each action event to LotteryDialog2.requestStop on the dialog that was bound when this
 * adapter was built.
 */
package miravio;

class LotteryDialog2_stopButton_actionAdapter implements java.awt.event.ActionListener {
    private final LotteryDialog2 target;

    LotteryDialog2_stopButton_actionAdapter(LotteryDialog2 target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.requestStop(e);
    }
}
