package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyReleaseRelay07 extends KeyAdapter {
    private final BetEntryDialog dialog;

    KeyReleaseRelay07(BetEntryDialog jDialog) {
        this.dialog = jDialog;
    }

    public void keyReleased(KeyEvent evt) {
        dialog.filterFirstNumberKey(evt);
    }
}
