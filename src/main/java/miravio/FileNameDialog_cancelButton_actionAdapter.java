/*
 * Forwards each action event from FileNameDialog's cancel button to onCancelPressed on the dialog
 * stored when constructed.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FileNameDialog_cancelButton_actionAdapter implements ActionListener {
	private final FileNameDialog adaptee;

	FileNameDialog_cancelButton_actionAdapter(FileNameDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onCancelPressed(e);
	}
}
