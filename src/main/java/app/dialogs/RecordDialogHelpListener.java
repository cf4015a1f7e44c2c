package app.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RecordDialogHelpListener implements ActionListener {
	private final RecordDialog adaptee;

	RecordDialogHelpListener(RecordDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onHelpClicked(e);
	}
}
