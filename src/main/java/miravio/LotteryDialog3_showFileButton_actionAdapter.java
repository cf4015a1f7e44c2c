/*
 * Forwards each action event to LotteryDialog3.onShowFile on the adaptee captured at construction,
 * adding no logic of its own.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LotteryDialog3_showFileButton_actionAdapter implements ActionListener {
	private final LotteryDialog3 adaptee;

	LotteryDialog3_showFileButton_actionAdapter(LotteryDialog3 adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onShowFile(e);
	}
}
