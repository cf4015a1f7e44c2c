/*
 * Passes every action event from its source straight to HistoryDialog.onHelp on the dialog given
 * at construction.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HistoryHelpListener implements ActionListener {
    private final HistoryDialog dialog;

    HistoryHelpListener(HistoryDialog jDialog) {
        this.dialog = jDialog;
    }

    public void actionPerformed(ActionEvent evt) {
        dialog.onHelp(evt);
    }
}
