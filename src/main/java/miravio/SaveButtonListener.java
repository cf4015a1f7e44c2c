/*
 * Forwards save-button actions to one of four dialogs, picked by the constructor used. A
 * ResultDialog2 goes through its static handleSave, and the others go through instance handlers.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveButtonListener implements ActionListener {
    /**
     * This field is final, so the constructors for the other three dialogs must assign it null
     * explicitly; the three non-final fields default to null.
     */
    private final ResultDialog2 dialog;
    private NameEntryDialog nameEntryDialog;
    private RecordEditDialog recordEditDialog;
    private TicketDialog2 ticketDialog2;

    SaveButtonListener(ResultDialog2 jDialog) {
        this.dialog = jDialog;
    }

    SaveButtonListener(NameEntryDialog nameEntryDialog) {
        this.dialog = null;
        this.nameEntryDialog = nameEntryDialog;
    }

    SaveButtonListener(RecordEditDialog recordEditDialog) {
        this.dialog = null;
        this.recordEditDialog = recordEditDialog;
    }

    SaveButtonListener(TicketDialog2 ticketDialog2) {
        this.dialog = null;
        this.ticketDialog2 = ticketDialog2;
    }

    public void actionPerformed(ActionEvent evt) {
        // Each constructor fills exactly one target, so one branch runs per event. Note that the
        // RecordEditDialog target receives onCloseAction.
        if (dialog != null) {
            ResultDialog2.handleSave(dialog, evt);
        }
        if (nameEntryDialog != null) {
            nameEntryDialog.onSaveClicked(evt);
        }
        if (recordEditDialog != null) {
            recordEditDialog.onCloseAction(evt);
        }
        if (ticketDialog2 != null) {
            ticketDialog2.onSaveClick(evt);
        }
    }
}
