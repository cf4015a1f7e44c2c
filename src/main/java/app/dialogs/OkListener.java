/*
 * Passes each action event unchanged to onOkAction of the RecentFileDialog it was built with.
 */
package app.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OkListener implements ActionListener {
	private final RecentFileDialog adaptee;

	OkListener(RecentFileDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onOkAction(e);
	}
}
