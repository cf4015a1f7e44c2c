package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ReleaseKeysA extends KeyAdapter {

    private final TicketDialog3 form;

    ReleaseKeysA(TicketDialog3 form) {
        this.form = form;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        form.checkEndKey(e);
    }
}
