/*
 * Forwards each action event to LotteryDialog.onClear on the adaptee captured at construction,
 * with no logic of its own.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LotteryDialog_clearButton_actionAdapter implements ActionListener {
	private final LotteryDialog adaptee;

	LotteryDialog_clearButton_actionAdapter(LotteryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onClear(e);
	}
}
