/*
 * On key press, hands the event to ResultsDialog's onSecondTableKey method. Other key events use
 * KeyAdapter's empty defaults.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SecondTableKeyListener extends KeyAdapter {
    private final ResultsDialog dialog;

    SecondTableKeyListener(ResultsDialog jDialog) {
        this.dialog = jDialog;
    }

    public void keyPressed(KeyEvent evt) {
        dialog.onSecondTableKey(evt);
    }
}
