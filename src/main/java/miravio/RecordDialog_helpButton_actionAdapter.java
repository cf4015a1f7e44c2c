/*
 * Calls RecordDialog's onHelp each time the attached button fires an action, passing the event
 * unchanged.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RecordDialog_helpButton_actionAdapter implements ActionListener {
	private RecordDialog adaptee;

	RecordDialog_helpButton_actionAdapter(RecordDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onHelp (e);
	}
}
