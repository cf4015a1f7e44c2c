/*
 * Connects the entry table's mouse releases to EntryEditorDialog.onTableClick, so the dialog
 * reacts once the mouse button is let go over the table.
 */
package miravio;

/**
 * Only mouse releases reach the dialog; presses and clicks are ignored.
 */
class EntryEditorDialog_entryTable_mouseAdapter extends java.awt.event.MouseAdapter {
    private final EntryEditorDialog target;

    EntryEditorDialog_entryTable_mouseAdapter(EntryEditorDialog target) { this.target = target; }

    public void mouseReleased(java.awt.event.MouseEvent e) {
        target.onTableClick(e);
    }
}
