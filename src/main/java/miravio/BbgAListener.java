package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BbgAListener implements ActionListener {
	private final LotteryDialog adaptee;

	BbgAListener(LotteryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onReset(e);
	}
}
