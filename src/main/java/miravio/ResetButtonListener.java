/*
 * Forwards a reset button's action event to onReset on one of three dialog types. The constructor
 * that built the listener decides which one, and the other two references stay null.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetButtonListener implements ActionListener {
	private LotteryTicketDialog lotteryTicketDialog;
	private LottoTicketDialog2 lottoTicketDialog2;
	private NumberEntryDialog numberEntryDialog;

	ResetButtonListener(LotteryTicketDialog lotteryTicketDialog) {
		this.lotteryTicketDialog = lotteryTicketDialog;
	}

	ResetButtonListener(LottoTicketDialog2 lottoTicketDialog2) {
		this.lottoTicketDialog2 = lottoTicketDialog2;
	}

	ResetButtonListener(NumberEntryDialog numberEntryDialog) {
		this.numberEntryDialog = numberEntryDialog;
	}

	public void actionPerformed(ActionEvent e) {
		// Each constructor sets a single field, so only the matching branch fires, and the order
		// of these checks has no effect.
		if (lotteryTicketDialog != null) {
			lotteryTicketDialog.onReset(e);
		}
		if (lottoTicketDialog2 != null) {
			lottoTicketDialog2.onReset(e);
		}
		if (numberEntryDialog != null) {
			numberEntryDialog.onReset(e);
		}
	}
}
