/*
 * One key-release listener for the fifth field, shared by LottoDialog and TicketDialog4, each of
 * which has an onFifthFieldKey handler. The constructor used sets only one reference, so only one
 * handler runs.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class FifthFieldKeyListener extends KeyAdapter {
	private LottoDialog lottoDialog;
	private TicketDialog4 ticketDialog4;

	FifthFieldKeyListener(LottoDialog lottoDialog) {
		this.lottoDialog = lottoDialog;
	}

	FifthFieldKeyListener(TicketDialog4 ticketDialog4) {
		this.ticketDialog4 = ticketDialog4;
	}

	public void keyReleased(KeyEvent e) {
		if (lottoDialog != null) {
			lottoDialog.onFifthFieldKey(e);
		}
		if (ticketDialog4 != null) {
			ticketDialog4.onFifthFieldKey(e);
		}
	}
}
