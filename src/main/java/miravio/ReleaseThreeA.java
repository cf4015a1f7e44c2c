package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ReleaseThreeA extends KeyAdapter {

    private final TicketPrintDialog target;

    ReleaseThreeA(TicketPrintDialog target) {
        this.target = target;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        target.onMemoKeyReleased(e);
    }
}
