package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyReleaseRelay39 extends KeyAdapter {

    private final TicketDialog2 target;

    KeyReleaseRelay39(TicketDialog2 target) {
        this.target = target;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        target.onIndexKey(e);
    }
}
