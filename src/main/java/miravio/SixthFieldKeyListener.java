/*
 * Routes key releases to onSixthFieldKey on whichever of LottoDialog or TicketDialog4 was passed
 * in; the other reference stays null.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SixthFieldKeyListener extends KeyAdapter {
	private LottoDialog lottoDialog;
	private TicketDialog4 ticketDialog4;

	SixthFieldKeyListener(LottoDialog lottoDialog) {
		this.lottoDialog = lottoDialog;
	}

	SixthFieldKeyListener(TicketDialog4 ticketDialog4) {
		this.ticketDialog4 = ticketDialog4;
	}

	public void keyReleased(KeyEvent e) {
		// Each constructor sets one field, so exactly one dialog is notified per release.
		if (lottoDialog != null) {
			lottoDialog.onSixthFieldKey(e);
		}
		if (ticketDialog4 != null) {
			ticketDialog4.onSixthFieldKey(e);
		}
	}
}
