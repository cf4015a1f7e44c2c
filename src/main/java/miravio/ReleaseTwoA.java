package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ReleaseTwoA extends KeyAdapter {
	private final PagePrintDialog adaptee;

	ReleaseTwoA(PagePrintDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.onStartPageKey(e);
	}
}
