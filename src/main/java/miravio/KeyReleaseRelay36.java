package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyReleaseRelay36 extends KeyAdapter {

    private final TicketDialog2 target;

    KeyReleaseRelay36(TicketDialog2 target) {
        this.target = target;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        target.onPick31Key(e);
    }
}
