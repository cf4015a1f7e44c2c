/*
 * Lets one listener class serve four dialog types. Each constructor fills exactly one field, and
 * actionPerformed calls whichever handler belongs to that dialog.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NextButtonListener implements ActionListener {
	private LotteryDialog4 lotteryDialog4;
	private LotteryTicketDialog lotteryTicketDialog;
	private NumberPickDialog3 numberPickDialog3;
	private TicketDialog2 ticketDialog2;

	NextButtonListener(LotteryDialog4 lotteryDialog4) {
		this.lotteryDialog4 = lotteryDialog4;
	}

	NextButtonListener(LotteryTicketDialog lotteryTicketDialog) {
		this.lotteryTicketDialog = lotteryTicketDialog;
	}

	NextButtonListener(NumberPickDialog3 numberPickDialog3) {
		this.numberPickDialog3 = numberPickDialog3;
	}

	NextButtonListener(TicketDialog2 ticketDialog2) {
		this.ticketDialog2 = ticketDialog2;
	}

	/**
	 * Only the non-null field fires; for example, a listener built with a TicketDialog2 calls
	 * onHelpClick alone, and one built with a null dialog does nothing.
	 */
	public void actionPerformed(ActionEvent e) {
		if (lotteryDialog4 != null) {
			lotteryDialog4.onHelp(e);
		}
		if (lotteryTicketDialog != null) {
			lotteryTicketDialog.onSkip(e);
		}
		if (numberPickDialog3 != null) {
			numberPickDialog3.closeDialog(e);
		}
		if (ticketDialog2 != null) {
			ticketDialog2.onHelpClick(e);
		}
	}
}
