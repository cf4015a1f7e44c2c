/*
 * Forwards each action from EntryEditorDialog's cancel button to onCancelClick on the same dialog,
 * keeping no state beyond that reference.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EntryEditorDialog_cancelButton_actionAdapter implements ActionListener {
	private final EntryEditorDialog adaptee;

	EntryEditorDialog_cancelButton_actionAdapter(EntryEditorDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onCancelClick(e);
	}
}
