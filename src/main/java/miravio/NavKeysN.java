package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NavKeysN extends KeyAdapter {
	private final LottoEntryDialog adaptee;

	NavKeysN(LottoEntryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.n(e);
	}
}
