/*
 * Forwards each action event from the wired button to the CopyDialog's onCancel handler, adding
 * nothing.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CopyDialog_cancelButton_actionAdapter implements ActionListener {
	private final CopyDialog adaptee;

	CopyDialog_cancelButton_actionAdapter(CopyDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onCancel(e);
	}
}
