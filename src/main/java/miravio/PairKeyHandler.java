/*
 * Splits key handling for a NameEntryDialog field: a press calls onKeyPressed, then the release
 * calls filterKeyInput.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PairKeyHandler extends KeyAdapter {
	private final NameEntryDialog adaptee;

	PairKeyHandler(NameEntryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.onKeyPressed(e);
	}

	public void keyReleased(KeyEvent e) {
		adaptee.filterKeyInput(e);
	}
}
