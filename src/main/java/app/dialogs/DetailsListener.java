/*
 * Relays action events from its button to RecordDialog.onDetailsClicked, keeping the handling
 * inside the dialog.
 */
package app.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DetailsListener implements ActionListener {
	private final RecordDialog adaptee;

	DetailsListener(RecordDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onDetailsClicked(e);
	}
}
