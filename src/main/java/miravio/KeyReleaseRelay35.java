package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyReleaseRelay35 extends KeyAdapter {

    private final TicketDialog2 target;

    KeyReleaseRelay35(TicketDialog2 target) {
        this.target = target;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        target.onPick20Key(e);
    }
}
