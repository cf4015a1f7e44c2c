/*
 * Calls filterYearToKey on the BetEntryDialog for every key release in the wired field. Key
 * presses and typed keys are ignored.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class BetEntryDialog_yearToField_keyAdapter extends KeyAdapter {
    private final BetEntryDialog dialog;

    BetEntryDialog_yearToField_keyAdapter(BetEntryDialog jDialog) {
        this.dialog = jDialog;
    }

    public void keyReleased(KeyEvent evt) {
        dialog.filterYearToKey(evt);
    }
}
