package miravio;

class ExtraButtonListener implements java.awt.event.ActionListener {
    private final LotteryDialog4 target;

    ExtraButtonListener(LotteryDialog4 target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.onOpenNested(e);
    }
}
