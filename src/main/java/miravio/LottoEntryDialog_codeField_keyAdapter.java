/*
 * Forwards only key-release events to LottoEntryDialog.codeField_keyReleased, while presses and
 * typed characters keep KeyAdapter's empty defaults.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LottoEntryDialog_codeField_keyAdapter extends KeyAdapter {
	private final LottoEntryDialog adaptee;

	LottoEntryDialog_codeField_keyAdapter(LottoEntryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.codeField_keyReleased(e);
	}
}
