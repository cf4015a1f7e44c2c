package miravio;

/**
 * Only mouse releases reach the dialog; presses and clicks are ignored.
 */
class TableMouseListener2 extends java.awt.event.MouseAdapter {
    private final EntryEditorDialog target;

    TableMouseListener2(EntryEditorDialog target) { this.target = target; }

    public void mouseReleased(java.awt.event.MouseEvent e) {
        target.onTableClick(e);
    }
}
