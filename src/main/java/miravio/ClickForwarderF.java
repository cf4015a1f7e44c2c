package miravio;

/**
 * Clicks on this listener's component go only to nsDraw_mouseClicked.
 */
class ClickForwarderF extends java.awt.event.MouseAdapter {
    private final LottoPickPanel target;

    ClickForwarderF(LottoPickPanel target) { this.target = target; }

    public void mouseClicked(java.awt.event.MouseEvent e) {
        target.nsDraw_mouseClicked(e);
    }
}
