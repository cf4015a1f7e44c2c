/*
 * Passes every key press to the TicketPanel's onTabKey handler. Key releases and typed keys fall
 * to KeyAdapter's empty defaults.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ConfirmKeyListener extends KeyAdapter {

    private final TicketPanel target;

    ConfirmKeyListener(TicketPanel target) {
        this.target = target;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        target.onTabKey(e);
    }
}
