/*
 * One key-release listener for the first field, shared by LottoDialog and TicketDialog4, each of
 * which has an onFirstFieldKey handler. The constructor used sets only one reference, so only one
 * handler runs.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class FirstFieldKeyListener extends KeyAdapter {
	private LottoDialog lottoDialog;
	private TicketDialog4 ticketDialog4;

	FirstFieldKeyListener(LottoDialog lottoDialog) {
		this.lottoDialog = lottoDialog;
	}

	FirstFieldKeyListener(TicketDialog4 ticketDialog4) {
		this.ticketDialog4 = ticketDialog4;
	}

	public void keyReleased(KeyEvent e) {
		if (lottoDialog != null) {
			lottoDialog.onFirstFieldKey(e);
		}
		if (ticketDialog4 != null) {
			ticketDialog4.onFirstFieldKey(e);
		}
	}
}
