package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BackupDialog_okButton_actionAdapter implements ActionListener {
	private final BackupDialog adaptee;

	BackupDialog_okButton_actionAdapter(BackupDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onHelpClick(e);
	}
}
