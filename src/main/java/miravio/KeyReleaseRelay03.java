package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyReleaseRelay03 extends KeyAdapter {
    private final DrawDialog dialog;

    KeyReleaseRelay03(DrawDialog jDialog) {
        this.dialog = jDialog;
    }

    public void keyReleased(KeyEvent evt) {
        dialog.onToKey(evt);
    }
}
