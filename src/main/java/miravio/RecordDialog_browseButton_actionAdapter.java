package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RecordDialog_browseButton_actionAdapter implements ActionListener {
	private RecordDialog adaptee;

	RecordDialog_browseButton_actionAdapter(RecordDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onShowInfo(e);
	}
}
