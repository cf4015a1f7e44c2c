/*
 * Forwards each action event to the CopyDialog's onBrowse handler, adding no logic.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BrowseListener implements ActionListener {
	private final CopyDialog adaptee;

	BrowseListener(CopyDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onBrowse(e);
	}
}
