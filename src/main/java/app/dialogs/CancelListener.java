/*
 * Relays Cancel clicks to whichever dialog it was built for: RecordDialog.onCancelClicked or
 * RecentFileDialog.onCancelAction.
 */
package app.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelListener implements ActionListener {
	private final RecordDialog adaptee;
	private RecentFileDialog recentFileDialog;

	CancelListener(RecordDialog adaptee) {
		this.adaptee = adaptee;
	}

	CancelListener(RecentFileDialog recentFileDialog) {
		this.adaptee = null;
		this.recentFileDialog = recentFileDialog;
	}

	public void actionPerformed(ActionEvent e) {
		// Each constructor sets one target and leaves the other null, so only that handler runs.
		if (adaptee != null) {
			adaptee.onCancelClicked(e);
		}
		if (recentFileDialog != null) {
			recentFileDialog.onCancelAction(e);
		}
	}
}
