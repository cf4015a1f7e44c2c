/*
 * Holds a final reference to the pick panel set at construction; presses, releases and other mouse
 * callbacks fall to MouseAdapter's empty defaults.
 */
package miravio;

/**
 * Clicks on this listener's component go only to nsGame6_mouseClicked.
 */
class LottoPickPanel_nsGame6_mouseAdapter extends java.awt.event.MouseAdapter {
    private final LottoPickPanel target;

    LottoPickPanel_nsGame6_mouseAdapter(LottoPickPanel target) { this.target = target; }

    public void mouseClicked(java.awt.event.MouseEvent e) {
        target.nsGame6_mouseClicked(e);
    }
}
