/*
 * Passes each key release from the third number field to number3Field_keyReleased; key presses and
 * typed keys are left unhandled here.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LottoEntryDialog_number3Field_keyAdapter extends KeyAdapter {
	private final LottoEntryDialog adaptee;

	LottoEntryDialog_number3Field_keyAdapter(LottoEntryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.number3Field_keyReleased(e);
	}
}
