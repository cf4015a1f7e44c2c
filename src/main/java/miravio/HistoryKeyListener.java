/*
 * Routes key-press events to HistoryDialog.onKeyPressed, while key releases and typed characters
 * keep KeyAdapter's empty defaults.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class HistoryKeyListener extends KeyAdapter {
    private final HistoryDialog dialog;

    HistoryKeyListener(HistoryDialog jDialog) {
        this.dialog = jDialog;
    }

    public void keyPressed(KeyEvent evt) {
        dialog.onKeyPressed(evt);
    }
}
