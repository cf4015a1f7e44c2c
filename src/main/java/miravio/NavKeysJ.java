package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NavKeysJ extends KeyAdapter {
	private final LottoEntryDialog adaptee;

	NavKeysJ(LottoEntryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.j(e);
	}
}
