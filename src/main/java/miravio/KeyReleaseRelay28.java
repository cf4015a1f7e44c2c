package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyReleaseRelay28 extends KeyAdapter {

    private final TicketDialog2 target;

    KeyReleaseRelay28(TicketDialog2 target) {
        this.target = target;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        target.onPick51Key(e);
    }
}
