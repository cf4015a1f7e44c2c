/*
 * Sends key releases to a field handler on whichever dialog it was built with: onSecondFieldKey
 * for LottoDialog and onThirdFieldKey for TicketDialog4.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SecondFieldKeyListener extends KeyAdapter {
	private LottoDialog lottoDialog;
	private TicketDialog4 ticketDialog4;

	SecondFieldKeyListener(LottoDialog lottoDialog) {
		this.lottoDialog = lottoDialog;
	}

	SecondFieldKeyListener(TicketDialog4 ticketDialog4) {
		this.ticketDialog4 = ticketDialog4;
	}

	public void keyReleased(KeyEvent e) {
		// Each constructor sets one reference only, so exactly one branch runs per release.
		if (lottoDialog != null) {
			lottoDialog.onSecondFieldKey(e);
		}
		if (ticketDialog4 != null) {
			ticketDialog4.onThirdFieldKey(e);
		}
	}
}
