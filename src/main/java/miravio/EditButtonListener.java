/*
 * One edit-button listener for three dialogs: EntryEditorDialog goes to onNoteEditClick,
 * NumberEntryDialog to onEdit and RecordEditDialog to onEditAction. Each constructor fills one
 * field and leaves the others null.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditButtonListener implements ActionListener {
	private EntryEditorDialog entryEditorDialog;
	private NumberEntryDialog numberEntryDialog;
	private RecordEditDialog recordEditDialog;

	EditButtonListener(EntryEditorDialog entryEditorDialog) {
		this.entryEditorDialog = entryEditorDialog;
	}

	EditButtonListener(NumberEntryDialog numberEntryDialog) {
		this.numberEntryDialog = numberEntryDialog;
	}

	EditButtonListener(RecordEditDialog recordEditDialog) {
		this.recordEditDialog = recordEditDialog;
	}

	/**
	 * The null checks select that one dialog for each event.
	 */
	public void actionPerformed(ActionEvent e) {
		if (entryEditorDialog != null) {
			entryEditorDialog.onNoteEditClick(e);
		}
		if (numberEntryDialog != null) {
			numberEntryDialog.onEdit(e);
		}
		if (recordEditDialog != null) {
			recordEditDialog.onEditAction(e);
		}
	}
}
