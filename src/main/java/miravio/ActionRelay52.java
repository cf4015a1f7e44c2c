package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionRelay52 implements ActionListener {
	private final LotteryPrintDialog adaptee;

	ActionRelay52(LotteryPrintDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onPrintClicked(e);
	}
}
