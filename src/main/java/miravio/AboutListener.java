/*
 * Forwards each action event unchanged to the CopyDialog's onAbout handler, holding no state of
 * its own.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AboutListener implements ActionListener {
	private final CopyDialog adaptee;

	AboutListener(CopyDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onAbout(e);
	}
}
