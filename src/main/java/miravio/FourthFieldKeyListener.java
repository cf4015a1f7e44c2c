/*
 * One key-release listener for the fourth field, shared by LottoDialog and TicketDialog4, each of
 * which has an onFourthFieldKey handler. The constructor used sets only one reference, so only one
 * handler runs.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class FourthFieldKeyListener extends KeyAdapter {
	private LottoDialog lottoDialog;
	private TicketDialog4 ticketDialog4;

	FourthFieldKeyListener(LottoDialog lottoDialog) {
		this.lottoDialog = lottoDialog;
	}

	FourthFieldKeyListener(TicketDialog4 ticketDialog4) {
		this.ticketDialog4 = ticketDialog4;
	}

	public void keyReleased(KeyEvent e) {
		if (lottoDialog != null) {
			lottoDialog.onFourthFieldKey(e);
		}
		if (ticketDialog4 != null) {
			ticketDialog4.onFourthFieldKey(e);
		}
	}
}
