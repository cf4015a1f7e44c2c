/*
 * Sends every key press on the component it listens to into TicketPanel.onClearKey, while releases
 * and typed keys are not handled.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class GridKeyListener extends KeyAdapter {

    private final TicketPanel target;

    GridKeyListener(TicketPanel target) {
        this.target = target;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        target.onClearKey(e);
    }
}
