package miravio;

/**
 * Clicks on this listener's component go only to onGame2Field1Click.
 */
class ClickForwarderE extends java.awt.event.MouseAdapter {
    private final LottoPickPanel target;

    ClickForwarderE(LottoPickPanel target) { this.target = target; }

    public void mouseClicked(java.awt.event.MouseEvent e) {
        target.onGame2Field1Click(e);
    }
}
