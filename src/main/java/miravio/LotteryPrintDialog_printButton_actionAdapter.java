/*
 * Forwards every action event from its source to LotteryPrintDialog.onPrintClicked on the dialog
 * captured when this adapter was constructed.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LotteryPrintDialog_printButton_actionAdapter implements ActionListener {
	private final LotteryPrintDialog adaptee;

	LotteryPrintDialog_printButton_actionAdapter(LotteryPrintDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onPrintClicked(e);
	}
}
