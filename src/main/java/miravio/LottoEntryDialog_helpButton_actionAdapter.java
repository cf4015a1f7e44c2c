/*
 * Forwards every action event from its source to LottoEntryDialog.helpButton_actionPerformed on
 * the dialog captured when this adapter was built.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LottoEntryDialog_helpButton_actionAdapter implements ActionListener {
	private final LottoEntryDialog adaptee;
	
	LottoEntryDialog_helpButton_actionAdapter(LottoEntryDialog adaptee) {
		this.adaptee = adaptee;
	}
	
	public void actionPerformed(ActionEvent e) {
		adaptee.helpButton_actionPerformed(e);
	}
}
