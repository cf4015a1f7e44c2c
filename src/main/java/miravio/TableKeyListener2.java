package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TableKeyListener2 extends KeyAdapter {
	private final EntryEditorDialog adaptee;

	TableKeyListener2(EntryEditorDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.onTableKey(e);
	}
}
