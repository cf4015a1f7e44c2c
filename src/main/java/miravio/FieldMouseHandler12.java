package miravio;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class FieldMouseHandler12 extends MouseAdapter {

    private final TicketDialog2 target;

    FieldMouseHandler12(TicketDialog2 target) {
        this.target = target;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        target.onPick00Click(e);
    }
}
