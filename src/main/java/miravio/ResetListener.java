/*
 * Passes each action event to the TicketEntryDialog's onSubmit method and holds only the final
 * reference to that dialog.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetListener implements ActionListener {
	private final TicketEntryDialog adaptee;

	ResetListener(TicketEntryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onSubmit(e);
	}
}
