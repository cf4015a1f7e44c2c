/*
 * Forwards key releases from DrawDialog's to field to onToKey, so the dialog responds after each
 * keystroke completes.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DrawDialog_toField_keyAdapter extends KeyAdapter {
    private final DrawDialog dialog;

    DrawDialog_toField_keyAdapter(DrawDialog jDialog) {
        this.dialog = jDialog;
    }

    public void keyReleased(KeyEvent evt) {
        dialog.onToKey(evt);
    }
}
