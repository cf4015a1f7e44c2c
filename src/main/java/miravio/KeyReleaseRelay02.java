package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyReleaseRelay02 extends KeyAdapter {
    private final DrawDialog dialog;

    KeyReleaseRelay02(DrawDialog jDialog) {
        this.dialog = jDialog;
    }

    public void keyReleased(KeyEvent evt) {
        dialog.onFromKey(evt);
    }
}
