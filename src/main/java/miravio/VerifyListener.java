/*
 * Action listener that calls TicketEntryDialog.onVerify for every action event, passing the event
 * through.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VerifyListener implements ActionListener {
	private final TicketEntryDialog adaptee;

	VerifyListener(TicketEntryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onVerify(e);
	}
}
