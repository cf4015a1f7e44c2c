/*
 * Calls NumberEntryDialog's handleNumberKey after each key release, passing the event unchanged.
 * Presses are ignored here.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SpinnerKeyListener extends KeyAdapter {
	private final NumberEntryDialog adaptee;

	SpinnerKeyListener(NumberEntryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.handleNumberKey(e);
	}
}
