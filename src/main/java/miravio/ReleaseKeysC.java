package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ReleaseKeysC extends KeyAdapter {

    private final TicketDialog3 form;

    ReleaseKeysC(TicketDialog3 form) {
        this.form = form;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        form.onNoteKey(e);
    }
}
