/*
 * Forwards action events from the text field to NameEntryDialog's onActionEvent, passing the event
 * unchanged and holding no state.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TextFieldActionListener implements ActionListener {
	private final NameEntryDialog adaptee;

	TextFieldActionListener(NameEntryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onActionEvent(e);
	}
}
