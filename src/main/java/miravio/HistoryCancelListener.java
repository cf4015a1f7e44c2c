/*
 * Forwards every action event it receives to onCancel of the HistoryDialog passed at construction,
 * passing the event unchanged.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HistoryCancelListener implements ActionListener {
    private final HistoryDialog dialog;

    HistoryCancelListener(HistoryDialog jDialog) {
        this.dialog = jDialog;
    }

    public void actionPerformed(ActionEvent evt) {
        dialog.onCancel(evt);
    }
}
