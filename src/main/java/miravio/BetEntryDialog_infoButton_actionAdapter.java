/*
 * Forwards each action event from the wired button to the BetEntryDialog's onInfoPressed handler,
 * with no state or checks of its own.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BetEntryDialog_infoButton_actionAdapter implements ActionListener {
    private final BetEntryDialog dialog;

    BetEntryDialog_infoButton_actionAdapter(BetEntryDialog jDialog) {
        this.dialog = jDialog;
    }

    public void actionPerformed(ActionEvent evt) {
        dialog.onInfoPressed(evt);
    }
}
