package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NavKeysO extends KeyAdapter {
	private final LottoEntryDialog adaptee;

	NavKeysO(LottoEntryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.o(e);
	}
}
