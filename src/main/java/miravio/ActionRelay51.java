package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionRelay51 implements ActionListener {

    private final TicketPrintDialog target;

    ActionRelay51(TicketPrintDialog target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onCloseClick(e);
    }
}
