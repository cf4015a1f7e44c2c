/*
 * Passes each key release from the first number field to number1Field_keyReleased; key presses and
 * typed keys are left unhandled here.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LottoEntryDialog_number1Field_keyAdapter extends KeyAdapter {
	private final LottoEntryDialog adaptee;

	LottoEntryDialog_number1Field_keyAdapter(LottoEntryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.number1Field_keyReleased(e);
	}
}
