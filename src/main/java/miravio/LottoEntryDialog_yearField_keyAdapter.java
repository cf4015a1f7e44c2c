/*
 * Passes each key release from the year field to yearField_keyReleased on the dialog; presses and
 * typed keys are left unhandled.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LottoEntryDialog_yearField_keyAdapter extends KeyAdapter {
	private final LottoEntryDialog adaptee;

	LottoEntryDialog_yearField_keyAdapter(LottoEntryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.yearField_keyReleased(e);
	}
}
