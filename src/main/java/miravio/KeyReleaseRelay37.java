package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyReleaseRelay37 extends KeyAdapter {

    private final TicketDialog2 target;

    KeyReleaseRelay37(TicketDialog2 target) {
        this.target = target;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        target.onPick00Key(e);
    }
}
