/*
 * Passes each key release from the second number field to number2Field_keyReleased; key presses
 * and typed keys are left unhandled here.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LottoEntryDialog_number2Field_keyAdapter extends KeyAdapter {
	private final LottoEntryDialog adaptee;

	LottoEntryDialog_number2Field_keyAdapter(LottoEntryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.number2Field_keyReleased(e);
	}
}
