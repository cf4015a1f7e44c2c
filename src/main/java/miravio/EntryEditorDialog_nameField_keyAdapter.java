/*
 * Calls EntryEditorDialog.onNameKeyTyped after every key release in the name field; keyTyped
 * events themselves are not listened for.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EntryEditorDialog_nameField_keyAdapter extends KeyAdapter {
	private final EntryEditorDialog adaptee;

	EntryEditorDialog_nameField_keyAdapter(EntryEditorDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.onNameKeyTyped(e);
	}
}
