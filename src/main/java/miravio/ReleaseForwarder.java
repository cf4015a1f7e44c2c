package miravio;

/**
 * Only mouse releases reach the dialog; presses and clicks are ignored.
 */
class ReleaseForwarder extends java.awt.event.MouseAdapter {
    private final EntryEditorDialog target;

    ReleaseForwarder(EntryEditorDialog target) { this.target = target; }

    public void mouseReleased(java.awt.event.MouseEvent e) {
        target.onTableClick(e);
    }
}
