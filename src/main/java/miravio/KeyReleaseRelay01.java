package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyReleaseRelay01 extends KeyAdapter {
    private final DrawDialog dialog;

    KeyReleaseRelay01(DrawDialog jDialog) {
        this.dialog = jDialog;
    }

    public void keyReleased(KeyEvent evt) {
        dialog.onYearKey(evt);
    }
}
