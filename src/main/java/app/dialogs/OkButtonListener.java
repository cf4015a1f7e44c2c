/*
 * Passes each action event unchanged to onOkClicked of the RecordDetailDialog it was built with.
 */
package app.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OkButtonListener implements ActionListener {
	private final RecordDetailDialog adaptee;

	OkButtonListener(RecordDetailDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onOkClicked(e);
	}
}
