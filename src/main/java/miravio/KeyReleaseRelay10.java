package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyReleaseRelay10 extends KeyAdapter {
    private final BetEntryDialog dialog;

    KeyReleaseRelay10(BetEntryDialog jDialog) {
        this.dialog = jDialog;
    }

    public void keyReleased(KeyEvent evt) {
        dialog.filterYearToKey(evt);
    }
}
