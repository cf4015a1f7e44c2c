package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NavKeysP extends KeyAdapter {
	private final LottoEntryDialog adaptee;

	NavKeysP(LottoEntryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.p(e);
	}
}
