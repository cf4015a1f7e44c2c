package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NavKeysA extends KeyAdapter {
	private final LottoEntryDialog adaptee;

	NavKeysA(LottoEntryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.a(e);
	}
}
