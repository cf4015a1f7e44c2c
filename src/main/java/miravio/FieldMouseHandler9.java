package miravio;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class FieldMouseHandler9 extends MouseAdapter {

    private final TicketDialog2 target;

    FieldMouseHandler9(TicketDialog2 target) {
        this.target = target;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        target.onPick01Click(e);
    }
}
