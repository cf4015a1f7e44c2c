/*
 * Calls TicketEntryDialog's onPick each time the attached button fires an action, passing the
 * event unchanged.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PickListener implements ActionListener {
	private final TicketEntryDialog adaptee;

	PickListener(TicketEntryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onPick(e);
	}
}
