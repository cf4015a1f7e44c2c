/*
 * Passes each key press in the option box to NumberEntryDialog's handleOption4Key; key releases
 * are not handled.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class OptionBox4KeyListener extends KeyAdapter {
	private final NumberEntryDialog adaptee;

	OptionBox4KeyListener(NumberEntryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.handleOption4Key(e);
	}
}
