package miravio;

class ActionRelay40 implements java.awt.event.ActionListener {
    private final LotteryDialog2 target;

    ActionRelay40(LotteryDialog2 target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        LotteryDialog2.refresh(target);
    }
}
