/*
 * Serves as a shared confirm listener for four dialog types. Each constructor sets one field, and
 * actionPerformed calls only that dialog's handler: onClearClick for EntryEditorDialog, and
 * onConfirmAction, onConfirmClick or onConfirm for the other three.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConfirmButtonListener implements ActionListener {
	/**
	 * Because this field is final, the other three constructors must assign it, which is why they
	 * set it to null; the remaining fields start as null.
	 */
	private final EntryEditorDialog adaptee;
	private RecordEditDialog recordEditDialog;
	private ResultsDialog resultsDialog;
	private TicketSaveDialog ticketSaveDialog;

	ConfirmButtonListener(EntryEditorDialog adaptee) {
		this.adaptee = adaptee;
	}

	ConfirmButtonListener(RecordEditDialog recordEditDialog) {
		this.adaptee = null;
		this.recordEditDialog = recordEditDialog;
	}

	ConfirmButtonListener(ResultsDialog resultsDialog) {
		this.adaptee = null;
		this.resultsDialog = resultsDialog;
	}

	ConfirmButtonListener(TicketSaveDialog ticketSaveDialog) {
		this.adaptee = null;
		this.ticketSaveDialog = ticketSaveDialog;
	}

	public void actionPerformed(ActionEvent e) {
		if (adaptee != null) {
			adaptee.onClearClick(e);
		}
		if (recordEditDialog != null) {
			recordEditDialog.onConfirmAction(e);
		}
		if (resultsDialog != null) {
			resultsDialog.onConfirmClick(e);
		}
		if (ticketSaveDialog != null) {
			ticketSaveDialog.onConfirm(e);
		}
	}
}
