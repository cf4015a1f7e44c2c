/*
 * Forwards every action event it receives to LotteryResultDialog.jButton1_actionPerformed on the
 * dialog held since construction.
 */
package miravio;

class LotteryResultDialog_jButton1_actionAdapter implements java.awt.event.ActionListener {
    private final LotteryResultDialog target;

    LotteryResultDialog_jButton1_actionAdapter(LotteryResultDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.jButton1_actionPerformed(e);
    }
}
