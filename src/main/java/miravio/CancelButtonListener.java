/*
 * Serves as a shared action listener for ten dialog types. Each constructor stores its one
 * argument in the matching field, and actionPerformed tests every field for null and calls that
 * dialog's handler. Only the constructors assign these private fields, so at most one is ever set
 * and each event makes at most one handler call. A listener built from a null argument does
 * nothing.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelButtonListener implements ActionListener {
    /**
     * Because this field is final, every constructor other than the DrawDialog one must assign it,
     * which is why they set it to null. The remaining fields are not final and default to null.
     */
    private final DrawDialog dialog;
    private LotoPlayDialog lotoPlayDialog;
    private LotteryTicketDialog lotteryTicketDialog;
    private NameEntryDialog nameEntryDialog;
    private NumberEntryDialog numberEntryDialog;
    private NumberPickDialog numberPickDialog;
    private NumberPickDialog2 numberPickDialog2;
    private NumberPickDialog3 numberPickDialog3;
    private RecordEditDialog recordEditDialog;
    private TicketSaveDialog ticketSaveDialog;

    CancelButtonListener(DrawDialog jDialog) {
        this.dialog = jDialog;
    }

    CancelButtonListener(LotoPlayDialog lotoPlayDialog) {
        this.dialog = null;
        this.lotoPlayDialog = lotoPlayDialog;
    }

    CancelButtonListener(LotteryTicketDialog lotteryTicketDialog) {
        this.dialog = null;
        this.lotteryTicketDialog = lotteryTicketDialog;
    }

    CancelButtonListener(NameEntryDialog nameEntryDialog) {
        this.dialog = null;
        this.nameEntryDialog = nameEntryDialog;
    }

    CancelButtonListener(NumberEntryDialog numberEntryDialog) {
        this.dialog = null;
        this.numberEntryDialog = numberEntryDialog;
    }

    CancelButtonListener(NumberPickDialog numberPickDialog) {
        this.dialog = null;
        this.numberPickDialog = numberPickDialog;
    }

    CancelButtonListener(NumberPickDialog2 numberPickDialog2) {
        this.dialog = null;
        this.numberPickDialog2 = numberPickDialog2;
    }

    CancelButtonListener(NumberPickDialog3 numberPickDialog3) {
        this.dialog = null;
        this.numberPickDialog3 = numberPickDialog3;
    }

    CancelButtonListener(RecordEditDialog recordEditDialog) {
        this.dialog = null;
        this.recordEditDialog = recordEditDialog;
    }

    CancelButtonListener(TicketSaveDialog ticketSaveDialog) {
        this.dialog = null;
        this.ticketSaveDialog = ticketSaveDialog;
    }

    /**
     * The checks run in field order, but only one can pass. For example, a listener built from
     * NumberPickDialog3 skips the other nine tests and calls onHelp.
     */
    public void actionPerformed(ActionEvent evt) {
        if (dialog != null) {
            dialog.onCancel(evt);
        }
        if (lotoPlayDialog != null) {
            lotoPlayDialog.onInfo(evt);
        }
        if (lotteryTicketDialog != null) {
            lotteryTicketDialog.onCancel(evt);
        }
        if (nameEntryDialog != null) {
            nameEntryDialog.onClearClicked(evt);
        }
        if (numberEntryDialog != null) {
            numberEntryDialog.onCancel(evt);
        }
        if (numberPickDialog != null) {
            numberPickDialog.onCancel(evt);
        }
        if (numberPickDialog2 != null) {
            // Handler names differ by dialog type: NumberPickDialog2 is reached through
            // onCancelAction, not onCancel.
            numberPickDialog2.onCancelAction(evt);
        }
        if (numberPickDialog3 != null) {
            numberPickDialog3.onHelp(evt);
        }
        if (recordEditDialog != null) {
            recordEditDialog.onHelpAction(evt);
        }
        if (ticketSaveDialog != null) {
            ticketSaveDialog.onCancel(evt);
        }
    }
}
