/*
 * Binds one LotteryDialog4 at construction and overrides only the clicked and released mouse
 * callbacks. Presses, entry and exit keep MouseAdapter's empty bodies.
 */
package miravio;

class LotteryDialog4_resultTable_mouseAdapter extends java.awt.event.MouseAdapter {
    private final LotteryDialog4 target;

    LotteryDialog4_resultTable_mouseAdapter(LotteryDialog4 target) { this.target = target; }

    /**
     * A click goes to resultTable_mouseClicked and a release to resultTable_mouseReleased.
     */
    public void mouseClicked(java.awt.event.MouseEvent e) {
        target.resultTable_mouseClicked(e);
    }

    public void mouseReleased(java.awt.event.MouseEvent e) {
        target.resultTable_mouseReleased(e);
    }
}
