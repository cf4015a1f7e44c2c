package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ReleaseKeysB extends KeyAdapter {

    private final TicketDialog3 form;

    ReleaseKeysB(TicketDialog3 form) {
        this.form = form;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        form.checkStartKey(e);
    }
}
