/*
 * Relays action events to RecordDialog.onHelpClicked or to RecentFileDialog.onHelpAction,
 * whichever one the constructor received; the reference that was not set stays null and its null
 * check skips it.
 */
package app.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HelpListener implements ActionListener {
	private final RecordDialog adaptee;
	private RecentFileDialog recentFileDialog;

	HelpListener(RecordDialog adaptee) {
		this.adaptee = adaptee;
	}

	HelpListener(RecentFileDialog recentFileDialog) {
		this.adaptee = null;
		this.recentFileDialog = recentFileDialog;
	}

	public void actionPerformed(ActionEvent e) {
		if (adaptee != null) {
			adaptee.onHelpClicked(e);
		}
		if (recentFileDialog != null) {
			recentFileDialog.onHelpAction(e);
		}
	}
}
