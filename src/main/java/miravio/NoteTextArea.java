package miravio;

import javax.swing.JTextArea;

class NoteTextArea extends JTextArea {
    private final SetupDialog owner;

    NoteTextArea(SetupDialog owner) {
        this.owner = owner;
    }

    public boolean isManagingFocus() {
        return false;
    }
}
