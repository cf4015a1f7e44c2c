package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ExtraKeysBC extends KeyAdapter {
	private final TicketEntryDialog adaptee;

	ExtraKeysBC(TicketEntryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.onNotesKey(e);
	}

	public void keyReleased(KeyEvent e) {
		adaptee.trimNotesOnTab(e);
	}
}
