/*
 * Calls handleSecondCheckKey on the BetEntryDialog for every key release in the wired component.
 * Key presses and typed keys are ignored.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class BetEntryDialog_checkSecond_keyAdapter extends KeyAdapter {
    private final BetEntryDialog dialog;

    BetEntryDialog_checkSecond_keyAdapter(BetEntryDialog jDialog) {
        this.dialog = jDialog;
    }

    public void keyReleased(KeyEvent evt) {
        dialog.handleSecondCheckKey(evt);
    }
}
