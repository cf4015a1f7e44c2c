package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyReleaseRelay31 extends KeyAdapter {

    private final TicketDialog2 target;

    KeyReleaseRelay31(TicketDialog2 target) {
        this.target = target;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        target.onPick11Key(e);
    }
}
