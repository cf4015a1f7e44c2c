/*
 * Calls onStartClick on the BackupDialog given at construction each time the wired button fires an
 * action.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BackupDialog_startButton_actionAdapter implements ActionListener {
	private final BackupDialog adaptee;

	BackupDialog_startButton_actionAdapter(BackupDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onStartClick(e);
	}
}
