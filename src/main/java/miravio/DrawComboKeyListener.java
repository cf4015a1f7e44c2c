/*
 * Sends every key press to TicketDialog4.onTabKey, whatever the key; this listener does no
 * key-code filtering itself.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DrawComboKeyListener extends KeyAdapter {

    private final TicketDialog4 target;

    DrawComboKeyListener(TicketDialog4 target) {
        this.target = target;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        target.onTabKey(e);
    }
}
