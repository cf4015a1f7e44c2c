package miravio;

/**
 * Clicks on this listener's component go only to secondNumberA_mouseClicked.
 */
class ClickForwarderH extends java.awt.event.MouseAdapter {
    private final LottoPickPanel target;

    ClickForwarderH(LottoPickPanel target) { this.target = target; }

    public void mouseClicked(java.awt.event.MouseEvent e) {
        target.secondNumberA_mouseClicked(e);
    }
}
