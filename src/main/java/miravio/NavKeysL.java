package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NavKeysL extends KeyAdapter {
	private final LottoEntryDialog adaptee;

	NavKeysL(LottoEntryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.l(e);
	}
}
