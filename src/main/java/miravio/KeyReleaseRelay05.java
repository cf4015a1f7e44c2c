package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyReleaseRelay05 extends KeyAdapter {
    private final BetEntryDialog dialog;

    KeyReleaseRelay05(BetEntryDialog jDialog) {
        this.dialog = jDialog;
    }

    public void keyReleased(KeyEvent evt) {
        dialog.handleSecondCheckKey(evt);
    }
}
