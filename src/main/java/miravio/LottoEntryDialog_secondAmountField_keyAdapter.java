/*
 * Passes each key release from the second amount field to secondAmountField_keyReleased on the
 * dialog; presses and typed keys go unhandled.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LottoEntryDialog_secondAmountField_keyAdapter extends KeyAdapter {
	private final LottoEntryDialog adaptee;

	LottoEntryDialog_secondAmountField_keyAdapter(LottoEntryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.secondAmountField_keyReleased(e);
	}
}
