/*
 * Serves as a shared close-button listener for five dialog types. One constructor argument sets
 * one field, and actionPerformed calls the handler of whichever field is non-null, so each event
 * makes at most one call.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseButtonListener implements ActionListener {
    /**
     * Because this field is final, the four other constructors must assign it, which is why they
     * set it to null; the remaining fields default to null.
     */
    private final ResultsDialog dialog;
    private LotteryDialog4 lotteryDialog4;
    private NumberPickDialog2 numberPickDialog2;
    private ResultDialog2 resultDialog2;
    private TicketDialog2 ticketDialog2;

    CloseButtonListener(ResultsDialog jDialog) {
        this.dialog = jDialog;
    }

    CloseButtonListener(LotteryDialog4 lotteryDialog4) {
        this.dialog = null;
        this.lotteryDialog4 = lotteryDialog4;
    }

    CloseButtonListener(NumberPickDialog2 numberPickDialog2) {
        this.dialog = null;
        this.numberPickDialog2 = numberPickDialog2;
    }

    CloseButtonListener(ResultDialog2 resultDialog2) {
        this.dialog = null;
        this.resultDialog2 = resultDialog2;
    }

    CloseButtonListener(TicketDialog2 ticketDialog2) {
        this.dialog = null;
        this.ticketDialog2 = ticketDialog2;
    }

    public void actionPerformed(ActionEvent evt) {
        if (dialog != null) {
            dialog.onCancelClick(evt);
        }
        if (lotteryDialog4 != null) {
            lotteryDialog4.onCancel(evt);
        }
        if (numberPickDialog2 != null) {
            numberPickDialog2.onHelpAction(evt);
        }
        if (resultDialog2 != null) {
            // ResultDialog2 is reached through a static handleClose method that takes the dialog
            // as its first argument, rather than through an instance method.
            ResultDialog2.handleClose(resultDialog2, evt);
        }
        if (ticketDialog2 != null) {
            ticketDialog2.onCloseClick(evt);
        }
    }
}
