package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NavKeysF extends KeyAdapter {
	private final LottoEntryDialog adaptee;

	NavKeysF(LottoEntryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.f(e);
	}
}
