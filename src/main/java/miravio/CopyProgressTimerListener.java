/*
 * Relays every action event to the static CopyDialog.refreshProgress for the dialog it was built
 * with, dropping the event object.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CopyProgressTimerListener implements ActionListener {
	private final CopyDialog adaptee;

	CopyProgressTimerListener(CopyDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		CopyDialog.refreshProgress(adaptee);
	}
}
