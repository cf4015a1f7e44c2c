package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NavKeysR extends KeyAdapter {
	private final LottoEntryDialog adaptee;

	NavKeysR(LottoEntryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.r(e);
	}
}
