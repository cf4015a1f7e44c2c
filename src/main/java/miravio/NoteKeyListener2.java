package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NoteKeyListener2 extends KeyAdapter {
	private final EntryEditorDialog adaptee;

	NoteKeyListener2(EntryEditorDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.onNoteKeyPressed(e);
	}

	public void keyReleased(KeyEvent e) {
		adaptee.onNoteKeyTab(e);
	}
}
