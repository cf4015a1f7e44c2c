/*
 * Forwards each action event from the wired button to the CopyDialog's onClose handler, adding
 * nothing.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CopyDialog_exitButton_actionAdapter implements ActionListener {
	private final CopyDialog adaptee;

	CopyDialog_exitButton_actionAdapter(CopyDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onClose(e);
	}
}
