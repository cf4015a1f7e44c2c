package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BbgBListener implements ActionListener {
	private final LotteryDialog adaptee;

	BbgBListener(LotteryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onClear(e);
	}
}
