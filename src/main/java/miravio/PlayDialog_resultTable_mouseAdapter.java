/*
 * Relays mouse clicks and releases from a PlayDialog table to two handlers. For one click AWT
 * delivers the release before the click, so the release handler runs first.
 */
package miravio;

class PlayDialog_resultTable_mouseAdapter extends java.awt.event.MouseAdapter {
    private final PlayDialog target;

    PlayDialog_resultTable_mouseAdapter(PlayDialog target) { this.target = target; }

    /**
     * A click goes to onTableClick and a release to onTableDoubleClick.
     */
    public void mouseClicked(java.awt.event.MouseEvent e) {
        target.onTableClick(e);
    }

    public void mouseReleased(java.awt.event.MouseEvent e) {
        target.onTableDoubleClick(e);
    }
}
