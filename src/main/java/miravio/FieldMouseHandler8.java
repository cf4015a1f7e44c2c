package miravio;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class FieldMouseHandler8 extends MouseAdapter {

    private final TicketDialog2 target;

    FieldMouseHandler8(TicketDialog2 target) {
        this.target = target;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        target.onPick41Click(e);
    }
}
