/*
 * Sends key releases to TicketEntryDialog.onNumberKey with the event unchanged; key presses and
 * typed keys do nothing here.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TicketEntryDialog_numberField_keyAdapter extends KeyAdapter {
	private final TicketEntryDialog adaptee;

	TicketEntryDialog_numberField_keyAdapter(TicketEntryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.onNumberKey(e);
	}
}
