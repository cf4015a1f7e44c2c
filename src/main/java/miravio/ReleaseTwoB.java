package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ReleaseTwoB extends KeyAdapter {
	private final PagePrintDialog adaptee;

	ReleaseTwoB(PagePrintDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.onEndPageKey(e);
	}
}
