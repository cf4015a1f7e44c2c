package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TimerPanelListener3 implements ActionListener {
	private final BackupDialog adaptee;

	TimerPanelListener3(BackupDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onStartClick(e);
	}
}
