/*
 * Passes each key press in the option box to NumberEntryDialog's handleOption2Key; key releases
 * are not handled.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class OptionBox2KeyListener extends KeyAdapter {
	private final NumberEntryDialog adaptee;

	OptionBox2KeyListener(NumberEntryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.handleOption2Key(e);
	}
}
