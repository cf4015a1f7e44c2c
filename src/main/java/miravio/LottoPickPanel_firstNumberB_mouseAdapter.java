/*
 * Holds a final reference to the pick panel set at construction; presses, releases, drags and
 * other mouse callbacks fall to MouseAdapter's empty defaults.
 */
package miravio;

/**
 * Clicks on this listener's component go only to firstNumberB_mouseClicked.
 */
class LottoPickPanel_firstNumberB_mouseAdapter extends java.awt.event.MouseAdapter {
    private final LottoPickPanel target;

    LottoPickPanel_firstNumberB_mouseAdapter(LottoPickPanel target) { this.target = target; }

    public void mouseClicked(java.awt.event.MouseEvent e) {
        target.firstNumberB_mouseClicked(e);
    }
}
