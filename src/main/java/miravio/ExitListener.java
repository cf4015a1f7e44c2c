/*
 * Passes each action event unchanged to the owning MainFrame's exitApp method.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExitListener implements ActionListener {

	private final MainFrame owner;

	ExitListener(MainFrame owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent event) {
		owner.exitApp(event);
	}
}
