package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dlgSelectFile_runButton_actionAdapter implements ActionListener {
	private final FilePairDialog adaptee;

	dlgSelectFile_runButton_actionAdapter(FilePairDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onRun(e);
	}
}
