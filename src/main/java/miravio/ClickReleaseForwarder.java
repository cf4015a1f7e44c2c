package miravio;

class ClickReleaseForwarder extends java.awt.event.MouseAdapter {
    private final LotteryDialog4 target;

    ClickReleaseForwarder(LotteryDialog4 target) { this.target = target; }

    /**
     * A click goes to onRowMousePressed and a release to onRowMouseClicked.
     */
    public void mouseClicked(java.awt.event.MouseEvent e) {
        target.onRowMousePressed(e);
    }

    public void mouseReleased(java.awt.event.MouseEvent e) {
        target.onRowMouseClicked(e);
    }
}
