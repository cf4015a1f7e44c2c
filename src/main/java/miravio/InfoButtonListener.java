/*
 * Serves either a LotoPlayDialog or a TicketEntryDialog. Each constructor sets one reference, and
 * actionPerformed calls onHelp or onInfo on whichever reference is non-null.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InfoButtonListener implements ActionListener {
	private LotoPlayDialog lotoPlayDialog;
	private TicketEntryDialog ticketEntryDialog;

	InfoButtonListener(LotoPlayDialog lotoPlayDialog) {
		this.lotoPlayDialog = lotoPlayDialog;
	}

	InfoButtonListener(TicketEntryDialog ticketEntryDialog) {
		this.ticketEntryDialog = ticketEntryDialog;
	}

	public void actionPerformed(ActionEvent e) {
		if (lotoPlayDialog != null) {
			lotoPlayDialog.onHelp(e);
		}
		if (ticketEntryDialog != null) {
			ticketEntryDialog.onInfo(e);
		}
	}
}
