package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseButtonListener2 implements ActionListener {

    private final TicketDialog4 target;

    CloseButtonListener2(TicketDialog4 target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onCancelClick(e);
    }
}
