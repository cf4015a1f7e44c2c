/*
 * Text area held by an EntryEditorDialog. isManagingFocus returns false, so Tab moves focus away
 * instead of being typed.
 */
package miravio;

import javax.swing.JTextArea;

class NoteTextArea extends JTextArea {
    private final EntryEditorDialog owner;

    NoteTextArea(EntryEditorDialog owner) {
        this.owner = owner;
    }

    public boolean isManagingFocus() {
        return false;
    }
}
