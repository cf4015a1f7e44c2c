package miravio;

/**
 * Clicks on this listener's component go only to firstNumberA_mouseClicked.
 */
class ClickForwarderG extends java.awt.event.MouseAdapter {
    private final LottoPickPanel target;

    ClickForwarderG(LottoPickPanel target) { this.target = target; }

    public void mouseClicked(java.awt.event.MouseEvent e) {
        target.firstNumberA_mouseClicked(e);
    }
}
