/*
 * Calls onStopClick on the BackupDialog given at construction each time the wired button fires an
 * action.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BackupDialog_stopButton_actionAdapter implements ActionListener {
	private final BackupDialog adaptee;

	BackupDialog_stopButton_actionAdapter(BackupDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onStopClick(e);
	}
}
