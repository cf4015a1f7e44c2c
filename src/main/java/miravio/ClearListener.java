/*
 * Forwards each action event to the TicketEntryDialog's onClear handler, adding no logic of its
 * own.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearListener implements ActionListener {
	private final TicketEntryDialog adaptee;

	ClearListener(TicketEntryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onClear(e);
	}
}
