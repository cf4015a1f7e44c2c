package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NavKeysH extends KeyAdapter {
	private final LottoEntryDialog adaptee;

	NavKeysH(LottoEntryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.h(e);
	}
}
