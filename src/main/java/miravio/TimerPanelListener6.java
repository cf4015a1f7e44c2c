package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TimerPanelListener6 implements ActionListener {
	private final BackupDialog adaptee;

	TimerPanelListener6(BackupDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onHelpClick(e);
	}
}
