/*
 * Calls chooseTargetFile on the BackupDialog given at construction each time the wired button
 * fires an action, passing the event through.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BackupDialog_targetBrowseButton_actionAdapter implements ActionListener {
	private final BackupDialog adaptee;

	BackupDialog_targetBrowseButton_actionAdapter(BackupDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.chooseTargetFile(e);
	}
}
