/*
 * One delete-button action listener shared by EntryEditorDialog, RecordEditDialog and
 * TicketDialog2, each with its own handler name. The constructor chosen fills exactly one target
 * field and leaves the other two null.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteButtonListener implements ActionListener {
	private EntryEditorDialog entryEditorDialog;
	private RecordEditDialog recordEditDialog;
	private TicketDialog2 ticketDialog2;

	DeleteButtonListener(EntryEditorDialog entryEditorDialog) {
		this.entryEditorDialog = entryEditorDialog;
	}

	DeleteButtonListener(RecordEditDialog recordEditDialog) {
		this.recordEditDialog = recordEditDialog;
	}

	DeleteButtonListener(TicketDialog2 ticketDialog2) {
		this.ticketDialog2 = ticketDialog2;
	}

	/**
	 * The null checks pick that single target; if the constructor was given null, no handler runs.
	 */
	public void actionPerformed(ActionEvent e) {
		if (entryEditorDialog != null) {
			entryEditorDialog.onDeleteClick(e);
		}
		if (recordEditDialog != null) {
			recordEditDialog.onDeleteAction(e);
		}
		if (ticketDialog2 != null) {
			ticketDialog2.onDeleteClick(e);
		}
	}
}
