/*
 * Splits the note area's keys between two handlers: presses go to onNoteKeyPressed and releases go
 * to onNoteKeyTab. Each keystroke therefore reaches the dialog twice, with the press first.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EntryEditorDialog_noteArea_keyAdapter extends KeyAdapter {
	private final EntryEditorDialog adaptee;

	EntryEditorDialog_noteArea_keyAdapter(EntryEditorDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.onNoteKeyPressed(e);
	}

	public void keyReleased(KeyEvent e) {
		adaptee.onNoteKeyTab(e);
	}
}
