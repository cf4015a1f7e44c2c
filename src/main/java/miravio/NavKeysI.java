package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NavKeysI extends KeyAdapter {
	private final LottoEntryDialog adaptee;

	NavKeysI(LottoEntryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.i(e);
	}
}
