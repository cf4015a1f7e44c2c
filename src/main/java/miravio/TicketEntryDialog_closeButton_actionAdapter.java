/*
 * Action listener that calls TicketEntryDialog.onClose for every action event it receives, passing
 * the event through unchanged.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TicketEntryDialog_closeButton_actionAdapter implements ActionListener {
	private final TicketEntryDialog adaptee;

	TicketEntryDialog_closeButton_actionAdapter(TicketEntryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onClose(e);
	}
}
