package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TimerPanelListener1 implements ActionListener {
	private final BackupDialog adaptee;

	TimerPanelListener1(BackupDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onSettingsClick(e);
	}
}
