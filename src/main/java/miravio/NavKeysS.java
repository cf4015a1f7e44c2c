package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NavKeysS extends KeyAdapter {
	private final LottoEntryDialog adaptee;

	NavKeysS(LottoEntryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.s(e);
	}
}
