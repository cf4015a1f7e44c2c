/*
 * Sends key presses in the entry table to EntryEditorDialog.onTableKey; releases and typed keys
 * are not forwarded.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EntryEditorDialog_entryTable_keyAdapter extends KeyAdapter {
	private final EntryEditorDialog adaptee;

	EntryEditorDialog_entryTable_keyAdapter(EntryEditorDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.onTableKey(e);
	}
}
