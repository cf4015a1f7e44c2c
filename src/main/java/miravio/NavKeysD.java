package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NavKeysD extends KeyAdapter {
	private final LottoEntryDialog adaptee;

	NavKeysD(LottoEntryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.d(e);
	}
}
