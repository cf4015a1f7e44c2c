/*
 * On key press, passes the event to TicketDialog's onSecondKey. Releases and typed keys use
 * KeyAdapter's empty defaults.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SecondChoiceKeyAdapter extends KeyAdapter {
    private final TicketDialog dialog;

    SecondChoiceKeyAdapter(TicketDialog jDialog) {
        this.dialog = jDialog;
    }

    public void keyPressed(KeyEvent evt) {
        dialog.onSecondKey(evt);
    }
}
