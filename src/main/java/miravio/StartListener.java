/*
 * Passes each action event to CopyDialog's onStart method and keeps only the final dialog
 * reference.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StartListener implements ActionListener {
	private final CopyDialog adaptee;

	StartListener(CopyDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onStart(e);
	}
}
