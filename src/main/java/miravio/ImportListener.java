/*
 * Forwards every action event it receives to TicketEntryDialog.onImport on the dialog captured at
 * construction.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ImportListener implements ActionListener {
	private final TicketEntryDialog adaptee;

	ImportListener(TicketEntryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onImport(e);
	}
}
