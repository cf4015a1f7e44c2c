/*
 * Passes action events to onCloseAction on either a PlayDialog or a TicketDetailDialog, whichever
 * the constructor received. The other field stays null, so each event makes at most one call.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseActionListener implements ActionListener {
	private PlayDialog playDialog;
	private TicketDetailDialog ticketDetailDialog;

	CloseActionListener(PlayDialog playDialog) {
		this.playDialog = playDialog;
	}

	CloseActionListener(TicketDetailDialog ticketDetailDialog) {
		this.ticketDetailDialog = ticketDetailDialog;
	}

	public void actionPerformed(ActionEvent e) {
		if (playDialog != null) {
			playDialog.onCloseAction(e);
		}
		if (ticketDetailDialog != null) {
			ticketDetailDialog.onCloseAction(e);
		}
	}
}
