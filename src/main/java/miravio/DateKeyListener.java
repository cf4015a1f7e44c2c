/*
 * Forwards each key release from the date field to LottoEntryDialog.dateField_keyReleased; presses
 * and typed events do nothing.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DateKeyListener extends KeyAdapter {
	private final LottoEntryDialog adaptee;

	DateKeyListener(LottoEntryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.dateField_keyReleased(e);
	}
}
