/*
 * Relays clicks to RecordEditDialog.onMouseClicked; AWT reports a click only after a press and
 * release without movement in between.
 */
package miravio;

/**
 * Only clicks reach the dialog; presses and releases are ignored here.
 */
class NoteAreaMouseListener extends java.awt.event.MouseAdapter {
    private final RecordEditDialog target;

    NoteAreaMouseListener(RecordEditDialog target) { this.target = target; }

    public void mouseClicked(java.awt.event.MouseEvent e) {
        target.onMouseClicked(e);
    }
}
