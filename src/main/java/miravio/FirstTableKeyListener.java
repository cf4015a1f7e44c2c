/*
 * Forwards key presses in the first table to ResultsDialog.onFirstTableKey; key releases and typed
 * characters are not forwarded.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class FirstTableKeyListener extends KeyAdapter {
    private final ResultsDialog dialog;

    FirstTableKeyListener(ResultsDialog jDialog) {
        this.dialog = jDialog;
    }

    public void keyPressed(KeyEvent evt) {
        dialog.onFirstTableKey(evt);
    }
}
