package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dlgSelectFile_cancelButton_actionAdapter implements ActionListener {
	private final FilePairDialog adaptee;

	dlgSelectFile_cancelButton_actionAdapter(FilePairDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onCancel(e);
	}
}
