/*
 * Routes an action event to one of three dialogs, depending on which constructor built it:
 * EntryEditorDialog gets onHelpClick, NumberEntryDialog gets onAdd, and RecordEditDialog gets
 * onAddAction.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddButtonListener implements ActionListener {
	/**
	 * Because this field is final, the other two constructors must assign it, which is why they
	 * set it to null; the other fields simply default to null.
	 */
	private final EntryEditorDialog adaptee;
	private NumberEntryDialog numberEntryDialog;
	private RecordEditDialog recordEditDialog;

	AddButtonListener(EntryEditorDialog adaptee) {
		this.adaptee = adaptee;
	}

	AddButtonListener(NumberEntryDialog numberEntryDialog) {
		this.adaptee = null;
		this.numberEntryDialog = numberEntryDialog;
	}

	AddButtonListener(RecordEditDialog recordEditDialog) {
		this.adaptee = null;
		this.recordEditDialog = recordEditDialog;
	}

	public void actionPerformed(ActionEvent e) {
		if (adaptee != null) {
			adaptee.onHelpClick(e);
		}
		if (numberEntryDialog != null) {
			numberEntryDialog.onAdd(e);
		}
		if (recordEditDialog != null) {
			recordEditDialog.onAddAction(e);
		}
	}
}
