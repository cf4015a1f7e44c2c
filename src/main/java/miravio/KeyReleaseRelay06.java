package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyReleaseRelay06 extends KeyAdapter {
    private final BetEntryDialog dialog;

    KeyReleaseRelay06(BetEntryDialog jDialog) {
        this.dialog = jDialog;
    }

    public void keyReleased(KeyEvent evt) {
        dialog.handleThirdCheckKey(evt);
    }
}
