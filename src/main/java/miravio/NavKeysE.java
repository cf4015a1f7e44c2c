package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NavKeysE extends KeyAdapter {
	private final LottoEntryDialog adaptee;

	NavKeysE(LottoEntryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.e(e);
	}
}
