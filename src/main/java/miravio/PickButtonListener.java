/*
 * Calls LotteryTicketDialog's onPick each time the attached button fires an action, passing the
 * event unchanged.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PickButtonListener implements ActionListener {
	private final LotteryTicketDialog adaptee;

	PickButtonListener(LotteryTicketDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onPick(e);
	}
}
