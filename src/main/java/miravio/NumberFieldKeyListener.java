/*
 * Hands each key release to NumberEntryDialog.handleKeyInput, so the handler sees a key only after
 * it is let go.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NumberFieldKeyListener extends KeyAdapter {
	private final NumberEntryDialog adaptee;

	NumberFieldKeyListener(NumberEntryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.handleKeyInput(e);
	}
}
