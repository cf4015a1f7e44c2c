package miravio;

class ActionRelay36 implements java.awt.event.ActionListener {
    private final LotteryDialog2 target;

    ActionRelay36(LotteryDialog2 target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.requestStop(e);
    }
}
