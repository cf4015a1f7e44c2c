package app.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RecordDialogCancelListener implements ActionListener {
	private final RecordDialog adaptee;

	RecordDialogCancelListener(RecordDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onCancelClicked(e);
	}
}
