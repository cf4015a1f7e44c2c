/*
 * Sends every action event from the OK button straight to okButton_actionPerformed on the dialog
 * captured at construction.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LottoEntryDialog_okButton_actionAdapter implements ActionListener {
	private final LottoEntryDialog adaptee;
	
	LottoEntryDialog_okButton_actionAdapter(LottoEntryDialog adaptee) {
		this.adaptee = adaptee;
	}
	
	public void actionPerformed(ActionEvent e) {
		adaptee.okButton_actionPerformed(e);
	}
}
