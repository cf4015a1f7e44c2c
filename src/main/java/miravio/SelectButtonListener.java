/*
 * Forwards select actions to the dialog it was built with: LottoDialog gets onOpenClicked and
 * TicketDialog4 gets onSelectClick.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectButtonListener implements ActionListener {
	private LottoDialog lottoDialog;
	private TicketDialog4 ticketDialog4;

	SelectButtonListener(LottoDialog lottoDialog) {
		this.lottoDialog = lottoDialog;
	}

	SelectButtonListener(TicketDialog4 ticketDialog4) {
		this.ticketDialog4 = ticketDialog4;
	}

	public void actionPerformed(ActionEvent e) {
		// The constructors only ever set one reference, so one handler runs per event.
		if (lottoDialog != null) {
			lottoDialog.onOpenClicked(e);
		}
		if (ticketDialog4 != null) {
			ticketDialog4.onSelectClick(e);
		}
	}
}
