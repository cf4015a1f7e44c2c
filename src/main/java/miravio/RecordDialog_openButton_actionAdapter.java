/*
 * Calls RecordDialog's onOpen each time the attached button fires an action, passing the event
 * unchanged.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RecordDialog_openButton_actionAdapter implements ActionListener {
	private RecordDialog adaptee;

	RecordDialog_openButton_actionAdapter(RecordDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onOpen(e);
	}
}
