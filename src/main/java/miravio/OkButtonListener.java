/*
 * Routes an OK action to whichever dialog the listener was built with. Each constructor stores one
 * dialog and leaves the other fields null, so actionPerformed, which tests every field in turn,
 * calls exactly one handler. A listener built with a null argument does nothing.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OkButtonListener implements ActionListener {
    /**
     * Final, and set to a dialog only by the DrawDialog constructor; the others assign null
     * explicitly because a final field must be assigned in every constructor.
     */
    private final DrawDialog dialog;
    private LotteryTicketDialog lotteryTicketDialog;
    private NumberEntryDialog numberEntryDialog;
    private NumberPickDialog numberPickDialog;
    private NumberPickDialog2 numberPickDialog2;
    private NumberPickDialog3 numberPickDialog3;

    OkButtonListener(DrawDialog jDialog) {
        this.dialog = jDialog;
    }

    OkButtonListener(LotteryTicketDialog lotteryTicketDialog) {
        this.dialog = null;
        this.lotteryTicketDialog = lotteryTicketDialog;
    }

    OkButtonListener(NumberEntryDialog numberEntryDialog) {
        this.dialog = null;
        this.numberEntryDialog = numberEntryDialog;
    }

    OkButtonListener(NumberPickDialog numberPickDialog) {
        this.dialog = null;
        this.numberPickDialog = numberPickDialog;
    }

    OkButtonListener(NumberPickDialog2 numberPickDialog2) {
        this.dialog = null;
        this.numberPickDialog2 = numberPickDialog2;
    }

    OkButtonListener(NumberPickDialog3 numberPickDialog3) {
        this.dialog = null;
        this.numberPickDialog3 = numberPickDialog3;
    }

    /**
     * The handler depends on the type: DrawDialog gets onOkAction, NumberPickDialog2 gets
     * onSaveAction and NumberPickDialog3 gets onShowTopic.
     */
    public void actionPerformed(ActionEvent evt) {
        if (dialog != null) {
            dialog.onOkAction(evt);
        }
        if (lotteryTicketDialog != null) {
            lotteryTicketDialog.onConfirm(evt);
        }
        if (numberEntryDialog != null) {
            numberEntryDialog.onConfirm(evt);
        }
        if (numberPickDialog != null) {
            numberPickDialog.onOk(evt);
        }
        if (numberPickDialog2 != null) {
            numberPickDialog2.onSaveAction(evt);
        }
        if (numberPickDialog3 != null) {
            numberPickDialog3.onShowTopic(evt);
        }
    }
}
