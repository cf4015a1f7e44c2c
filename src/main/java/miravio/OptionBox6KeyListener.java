/*
 * Passes each key press in the option box to NumberEntryDialog's handleOption6Key; key releases
 * are not handled.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class OptionBox6KeyListener extends KeyAdapter {
	private final NumberEntryDialog adaptee;

	OptionBox6KeyListener(NumberEntryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.handleOption6Key(e);
	}
}
