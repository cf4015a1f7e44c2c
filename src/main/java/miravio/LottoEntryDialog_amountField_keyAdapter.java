/*
 * Forwards only key-release events to LottoEntryDialog.amountField_keyReleased, while presses and
 * typed characters keep KeyAdapter's empty defaults.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LottoEntryDialog_amountField_keyAdapter extends KeyAdapter {
	private final LottoEntryDialog adaptee;

	LottoEntryDialog_amountField_keyAdapter(LottoEntryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.amountField_keyReleased(e);
	}
}
