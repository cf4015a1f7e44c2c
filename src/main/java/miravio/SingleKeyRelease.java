/*
 * Calls TicketSaveDialog's validateInput on every key release, so the input is checked after each
 * keystroke.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SingleKeyRelease extends KeyAdapter {
	private final TicketSaveDialog adaptee;

	SingleKeyRelease(TicketSaveDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.validateInput(e);
	}
}
