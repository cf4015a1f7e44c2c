/*
 * Forwards each action event unchanged to EntryEditorDialog.onAddClick; the dialog is fixed at
 * construction.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewButtonListener implements ActionListener {
	private final EntryEditorDialog adaptee;

	NewButtonListener(EntryEditorDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onAddClick(e);
	}
}
