/*
 * Calls RecordDialog's onShowInfo each time the attached button fires an action, passing the event
 * unchanged.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RecordDialog_infoButton_actionAdapter implements ActionListener {
	private RecordDialog adaptee;

	RecordDialog_infoButton_actionAdapter(RecordDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onShowInfo(e);
	}
}
