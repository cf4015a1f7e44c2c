package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NavKeysQ extends KeyAdapter {
	private final LottoEntryDialog adaptee;

	NavKeysQ(LottoEntryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.q(e);
	}
}
