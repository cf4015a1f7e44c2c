/*
 * Calls EntryEditorDialog's onPathKeyTyped on each key release in the path field, despite the
 * handler's name.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PathKeyListener extends KeyAdapter {
	private final EntryEditorDialog adaptee;

	PathKeyListener(EntryEditorDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.onPathKeyTyped(e);
	}
}
