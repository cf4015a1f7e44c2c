/*
 * Sends key releases to TicketPrintDialog.onMemoKeyReleased with the event unchanged; key presses
 * and typed keys do nothing here.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TicketPrintDialog_memoArea_keyAdapter extends KeyAdapter {

    private final TicketPrintDialog target;

    TicketPrintDialog_memoArea_keyAdapter(TicketPrintDialog target) {
        this.target = target;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        target.onMemoKeyReleased(e);
    }
}
