/*
 * Forwards each action event from FileNameDialog's OK button to onOkPressed on the dialog stored
 * at construction.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FileNameDialog_okButton_actionAdapter implements ActionListener {
	private final FileNameDialog adaptee;

	FileNameDialog_okButton_actionAdapter(FileNameDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onOkPressed(e);
	}
}
