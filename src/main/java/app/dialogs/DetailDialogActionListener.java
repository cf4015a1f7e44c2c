/*
 * Relays action events from its button to DetailDialog.onOkAction, keeping the handling inside the
 * dialog.
 */
package app.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DetailDialogActionListener implements ActionListener {
	private final DetailDialog adaptee;

	DetailDialogActionListener(DetailDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onOkAction(e);
	}
}
