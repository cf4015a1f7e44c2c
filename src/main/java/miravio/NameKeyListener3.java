package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NameKeyListener3 extends KeyAdapter {
	private final EntryEditorDialog adaptee;

	NameKeyListener3(EntryEditorDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.onNameKeyTyped(e);
	}
}
