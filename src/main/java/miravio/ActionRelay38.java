package miravio;

class ActionRelay38 implements java.awt.event.ActionListener {
    private final LotteryDialog2 target;

    ActionRelay38(LotteryDialog2 target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.onStart(e);
    }
}
