package miravio;

/**
 * Clicks on this listener's component go only to secondNumberB_mouseClicked.
 */
class ClickForwarderI extends java.awt.event.MouseAdapter {
    private final LottoPickPanel target;

    ClickForwarderI(LottoPickPanel target) { this.target = target; }

    public void mouseClicked(java.awt.event.MouseEvent e) {
        target.secondNumberB_mouseClicked(e);
    }
}
