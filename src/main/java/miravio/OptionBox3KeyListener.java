/*
 * Passes each key press in the option box to NumberEntryDialog's handleOption3Key; key releases
 * are not handled.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class OptionBox3KeyListener extends KeyAdapter {
	private final NumberEntryDialog adaptee;

	OptionBox3KeyListener(NumberEntryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.handleOption3Key(e);
	}
}
