package miravio;

/**
 * Clicks on this listener's component go only to onGame1Field1Click.
 */
class ClickForwarderI extends java.awt.event.MouseAdapter {
    private final LottoPickPanel target;

    ClickForwarderI(LottoPickPanel target) { this.target = target; }

    public void mouseClicked(java.awt.event.MouseEvent e) {
        target.onGame1Field1Click(e);
    }
}
