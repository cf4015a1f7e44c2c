/*
 * Relays action events from its button to RecordDialog.onConfirmClicked, keeping the handling
 * inside the dialog.
 */
package app.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConfirmListener implements ActionListener {
	private final RecordDialog adaptee;

	ConfirmListener(RecordDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onConfirmClicked(e);
	}
}
