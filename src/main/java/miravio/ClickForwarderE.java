package miravio;

/**
 * Clicks on this listener's component go only to nsGame6_mouseClicked.
 */
class ClickForwarderE extends java.awt.event.MouseAdapter {
    private final LottoPickPanel target;

    ClickForwarderE(LottoPickPanel target) { this.target = target; }

    public void mouseClicked(java.awt.event.MouseEvent e) {
        target.nsGame6_mouseClicked(e);
    }
}
