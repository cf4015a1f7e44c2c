/*
 * Sends an action event to LotteryTicketDialog.onHelp or to LottoDialog.onHelpClicked, whichever
 * dialog the constructor received. The other field stays null and is skipped, so each event makes
 * at most one call.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BackButtonListener implements ActionListener {
	private LotteryTicketDialog lotteryTicketDialog;
	private LottoDialog lottoDialog;

	BackButtonListener(LotteryTicketDialog lotteryTicketDialog) {
		this.lotteryTicketDialog = lotteryTicketDialog;
	}

	BackButtonListener(LottoDialog lottoDialog) {
		this.lottoDialog = lottoDialog;
	}

	public void actionPerformed(ActionEvent e) {
		if (lotteryTicketDialog != null) {
			lotteryTicketDialog.onHelp(e);
		}
		if (lottoDialog != null) {
			lottoDialog.onHelpClicked(e);
		}
	}
}
