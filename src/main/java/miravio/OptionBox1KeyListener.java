/*
 * Passes each key press in the option box to NumberEntryDialog's handleOption1Key; key releases
 * are not handled.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class OptionBox1KeyListener extends KeyAdapter {
	private final NumberEntryDialog adaptee;

	OptionBox1KeyListener(NumberEntryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.handleOption1Key(e);
	}
}
