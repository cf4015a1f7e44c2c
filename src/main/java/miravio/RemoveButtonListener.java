/*
 * Sends an action event to the onRemove handler of whichever dialog it was built with. Each
 * constructor fills one reference and leaves the other null.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RemoveButtonListener implements ActionListener {
	private LotteryTicketDialog lotteryTicketDialog;
	private NumberEntryDialog numberEntryDialog;

	RemoveButtonListener(LotteryTicketDialog lotteryTicketDialog) {
		this.lotteryTicketDialog = lotteryTicketDialog;
	}

	RemoveButtonListener(NumberEntryDialog numberEntryDialog) {
		this.numberEntryDialog = numberEntryDialog;
	}

	public void actionPerformed(ActionEvent e) {
		// Each constructor sets only one field, so exactly one of these branches runs per event.
		if (lotteryTicketDialog != null) {
			lotteryTicketDialog.onRemove(e);
		}
		if (numberEntryDialog != null) {
			numberEntryDialog.onRemove(e);
		}
	}
}
