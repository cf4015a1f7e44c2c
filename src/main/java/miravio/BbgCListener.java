package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BbgCListener implements ActionListener {
	private final LotteryDialog adaptee;

	BbgCListener(LotteryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onQuery(e);
	}
}
