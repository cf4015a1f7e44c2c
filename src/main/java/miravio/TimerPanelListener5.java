package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TimerPanelListener5 implements ActionListener {
	private final BackupDialog adaptee;

	TimerPanelListener5(BackupDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onCancelClick(e);
	}
}
