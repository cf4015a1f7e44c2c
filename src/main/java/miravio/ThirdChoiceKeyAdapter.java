/*
 * On key press, hands the event to TicketDialog's onThirdKey. Releases and typed keys keep
 * KeyAdapter's empty defaults.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ThirdChoiceKeyAdapter extends KeyAdapter {
    private final TicketDialog dialog;

    ThirdChoiceKeyAdapter(TicketDialog jDialog) {
        this.dialog = jDialog;
    }

    public void keyPressed(KeyEvent evt) {
        dialog.onThirdKey(evt);
    }
}
