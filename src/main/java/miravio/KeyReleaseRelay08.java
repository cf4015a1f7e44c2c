package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyReleaseRelay08 extends KeyAdapter {
    private final BetEntryDialog dialog;

    KeyReleaseRelay08(BetEntryDialog jDialog) {
        this.dialog = jDialog;
    }

    public void keyReleased(KeyEvent evt) {
        dialog.filterSecondNumberKey(evt);
    }
}
