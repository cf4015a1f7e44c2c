/*
 * Forwards each action event from the wired check control to the BetEntryDialog's
 * onModeThreeAction handler, with no state of its own.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BetEntryDialog_modeThreeCheck_actionAdapter implements ActionListener {
    private final BetEntryDialog dialog;

    BetEntryDialog_modeThreeCheck_actionAdapter(BetEntryDialog jDialog) {
        this.dialog = jDialog;
    }

    public void actionPerformed(ActionEvent evt) {
        dialog.onModeThreeAction(evt);
    }
}
