package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionRelay53 implements ActionListener {
	private final LotteryPrintDialog adaptee;

	ActionRelay53(LotteryPrintDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onCancelClicked(e);
	}
}
