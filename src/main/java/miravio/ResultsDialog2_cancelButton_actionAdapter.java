/*
 * Forwards action events from the cancel button to ResultsDialog2's onCancelAction method,
 * unchanged and without any state of its own.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResultsDialog2_cancelButton_actionAdapter implements ActionListener {
	private final ResultsDialog2 adaptee;

	ResultsDialog2_cancelButton_actionAdapter(ResultsDialog2 adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onCancelAction(e);
	}
}
