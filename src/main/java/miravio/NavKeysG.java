package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NavKeysG extends KeyAdapter {
	private final LottoEntryDialog adaptee;

	NavKeysG(LottoEntryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.g(e);
	}
}
