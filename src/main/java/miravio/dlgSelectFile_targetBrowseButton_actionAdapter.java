package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dlgSelectFile_targetBrowseButton_actionAdapter implements ActionListener {
	private final FilePairDialog adaptee;

	dlgSelectFile_targetBrowseButton_actionAdapter(FilePairDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onTargetBrowse(e);
	}
}
