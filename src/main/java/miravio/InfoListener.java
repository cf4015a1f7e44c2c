/*
 * Hands each action event to TicketEntryDialog.onInfo on the dialog that was given when the
 * listener was built.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InfoListener implements ActionListener {
	private final TicketEntryDialog adaptee;

	InfoListener(TicketEntryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onInfo(e);
	}
}
