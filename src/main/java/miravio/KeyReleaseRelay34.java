package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyReleaseRelay34 extends KeyAdapter {

    private final TicketDialog2 target;

    KeyReleaseRelay34(TicketDialog2 target) {
        this.target = target;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        target.onPick01Key(e);
    }
}
