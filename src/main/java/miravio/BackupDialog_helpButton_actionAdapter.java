/*
 * Calls onHelpClick on the BackupDialog given at construction each time the wired button fires an
 * action.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BackupDialog_helpButton_actionAdapter implements ActionListener {
	private final BackupDialog adaptee;

	BackupDialog_helpButton_actionAdapter(BackupDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onHelpClick(e);
	}
}
