package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ExtraKeysA extends KeyAdapter {
	private final TicketEntryDialog adaptee;

	ExtraKeysA(TicketEntryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.onNumberKey(e);
	}
}
