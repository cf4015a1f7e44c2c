package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TimerPanelListener4 implements ActionListener {
	private final BackupDialog adaptee;

	TimerPanelListener4(BackupDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onStopClick(e);
	}
}
