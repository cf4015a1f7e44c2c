package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NavKeysM extends KeyAdapter {
	private final LottoEntryDialog adaptee;

	NavKeysM(LottoEntryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.m(e);
	}
}
