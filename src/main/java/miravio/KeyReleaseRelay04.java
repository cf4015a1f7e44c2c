package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyReleaseRelay04 extends KeyAdapter {
    private final BetEntryDialog dialog;

    KeyReleaseRelay04(BetEntryDialog jDialog) {
        this.dialog = jDialog;
    }

    public void keyReleased(KeyEvent evt) {
        dialog.handleFirstCheckKey(evt);
    }
}
