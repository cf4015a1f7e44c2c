package miravio;

class ActionRelay39 implements java.awt.event.ActionListener {
    private final LotteryDialog2 target;

    ActionRelay39(LotteryDialog2 target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.showHelp(e);
    }
}
