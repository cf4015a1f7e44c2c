package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProgressTimerListener2 implements ActionListener {
	private final CopyDialog adaptee;

	ProgressTimerListener2(CopyDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		CopyDialog.refreshProgress(adaptee);
	}
}
