/*
 * Serves as a shared action listener for four dialog types. The constructor fills one field and
 * the others stay null, so actionPerformed calls only the set dialog's handler: onClear for
 * LotteryTicketDialog and NumberPickDialog, onCancelClicked for NameEntryDialog, and onEntryAction
 * for NumberPickDialog2.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearButtonListener implements ActionListener {
	private LotteryTicketDialog lotteryTicketDialog;
	private NameEntryDialog nameEntryDialog;
	private NumberPickDialog numberPickDialog;
	private NumberPickDialog2 numberPickDialog2;

	ClearButtonListener(LotteryTicketDialog lotteryTicketDialog) {
		this.lotteryTicketDialog = lotteryTicketDialog;
	}

	ClearButtonListener(NameEntryDialog nameEntryDialog) {
		this.nameEntryDialog = nameEntryDialog;
	}

	ClearButtonListener(NumberPickDialog numberPickDialog) {
		this.numberPickDialog = numberPickDialog;
	}

	ClearButtonListener(NumberPickDialog2 numberPickDialog2) {
		this.numberPickDialog2 = numberPickDialog2;
	}

	/**
	 * If the constructor received null, no field is set and the event is dropped without any call.
	 */
	public void actionPerformed(ActionEvent e) {
		if (lotteryTicketDialog != null) {
			lotteryTicketDialog.onClear(e);
		}
		if (nameEntryDialog != null) {
			nameEntryDialog.onCancelClicked(e);
		}
		if (numberPickDialog != null) {
			numberPickDialog.onClear(e);
		}
		if (numberPickDialog2 != null) {
			numberPickDialog2.onEntryAction(e);
		}
	}
}
