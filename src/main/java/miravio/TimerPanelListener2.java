package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TimerPanelListener2 implements ActionListener {
	private final BackupDialog adaptee;

	TimerPanelListener2(BackupDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.chooseTargetFile(e);
	}
}
