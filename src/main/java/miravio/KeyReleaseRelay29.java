package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyReleaseRelay29 extends KeyAdapter {

    private final TicketDialog2 target;

    KeyReleaseRelay29(TicketDialog2 target) {
        this.target = target;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        target.onPick10Key(e);
    }
}
