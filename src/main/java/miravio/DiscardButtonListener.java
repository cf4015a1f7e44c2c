/*
 * Routes each discard-button action to EntryEditorDialog.onDiscardClick on the stored dialog,
 * passing the event through unchanged.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DiscardButtonListener implements ActionListener {
	private final EntryEditorDialog adaptee;

	DiscardButtonListener(EntryEditorDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onDiscardClick(e);
	}
}
