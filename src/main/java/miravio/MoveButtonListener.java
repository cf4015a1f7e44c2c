/*
 * Forwards every action event unchanged to NumberEntryDialog.onNext, holding only the dialog given
 * at construction.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MoveButtonListener implements ActionListener {
	private final NumberEntryDialog adaptee;

	MoveButtonListener(NumberEntryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onNext(e);
	}
}
