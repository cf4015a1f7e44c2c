/*
 * Forwards each action event from the wired button to the BetEntryDialog's onExportPressed
 * handler, with no state or checks of its own.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BetEntryDialog_exportButton_actionAdapter implements ActionListener {
    private final BetEntryDialog dialog;

    BetEntryDialog_exportButton_actionAdapter(BetEntryDialog jDialog) {
        this.dialog = jDialog;
    }

    public void actionPerformed(ActionEvent evt) {
        dialog.onExportPressed(evt);
    }
}
