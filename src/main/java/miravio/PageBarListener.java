/*
 * Forwards every value change of the attached adjustable to LotoPlayDialog's onScroll, passing the
 * AdjustmentEvent unchanged.
 */
package miravio;

class PageBarListener implements java.awt.event.AdjustmentListener {
    private final LotoPlayDialog target;

    PageBarListener(LotoPlayDialog target) { this.target = target; }

    public void adjustmentValueChanged(java.awt.event.AdjustmentEvent e) {
        target.onScroll(e);
    }
}
