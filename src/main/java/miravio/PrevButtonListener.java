/*
 * Sends a previous-button action to whichever of four dialogs the listener was built with. Each
 * constructor sets one field and the rest stay null, so one handler runs per event, and a null
 * argument makes the listener do nothing.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrevButtonListener implements ActionListener {
	private LotteryDialog4 lotteryDialog4;
	private LotteryTicketDialog lotteryTicketDialog;
	private NumberPickDialog3 numberPickDialog3;
	private RecordEditDialog recordEditDialog;

	PrevButtonListener(LotteryDialog4 lotteryDialog4) {
		this.lotteryDialog4 = lotteryDialog4;
	}

	PrevButtonListener(LotteryTicketDialog lotteryTicketDialog) {
		this.lotteryTicketDialog = lotteryTicketDialog;
	}

	PrevButtonListener(NumberPickDialog3 numberPickDialog3) {
		this.numberPickDialog3 = numberPickDialog3;
	}

	PrevButtonListener(RecordEditDialog recordEditDialog) {
		this.recordEditDialog = recordEditDialog;
	}

	/**
	 * The handlers differ by type, for example onClearAll for LotteryTicketDialog and
	 * onPreviousAction for RecordEditDialog.
	 */
	public void actionPerformed(ActionEvent e) {
		if (lotteryDialog4 != null) {
			lotteryDialog4.onConfirm(e);
		}
		if (lotteryTicketDialog != null) {
			lotteryTicketDialog.onClearAll(e);
		}
		if (numberPickDialog3 != null) {
			numberPickDialog3.onOk(e);
		}
		if (recordEditDialog != null) {
			recordEditDialog.onPreviousAction(e);
		}
	}
}
