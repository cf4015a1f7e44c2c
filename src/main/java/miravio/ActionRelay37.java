package miravio;

class ActionRelay37 implements java.awt.event.ActionListener {
    private final LotteryDialog2 target;

    ActionRelay37(LotteryDialog2 target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.closeIfDone(e);
    }
}
