package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyReleaseRelay09 extends KeyAdapter {
    private final BetEntryDialog dialog;

    KeyReleaseRelay09(BetEntryDialog jDialog) {
        this.dialog = jDialog;
    }

    public void keyReleased(KeyEvent evt) {
        dialog.filterYearFromKey(evt);
    }
}
