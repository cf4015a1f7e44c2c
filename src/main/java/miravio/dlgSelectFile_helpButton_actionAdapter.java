package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dlgSelectFile_helpButton_actionAdapter implements ActionListener {
	private final FilePairDialog adaptee;

	dlgSelectFile_helpButton_actionAdapter(FilePairDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onHelp(e);
	}
}
