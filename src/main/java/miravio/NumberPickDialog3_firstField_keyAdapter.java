/*
 * Calls NumberPickDialog3's handleFirstKey on each key release in the field, so the handler sees
 * the field after the keystroke is applied.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NumberPickDialog3_firstField_keyAdapter extends KeyAdapter {
	private final NumberPickDialog3 adaptee;

	NumberPickDialog3_firstField_keyAdapter(NumberPickDialog3 adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.handleFirstKey(e);
	}
}
