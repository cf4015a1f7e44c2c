/*
 * Sends key releases to LottoEntryDialog.weekField_keyReleased; key presses and typed keys do
 * nothing.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class WeekKeyListener extends KeyAdapter {
	private final LottoEntryDialog adaptee;

	WeekKeyListener(LottoEntryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.weekField_keyReleased(e);
	}
}
