package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionRelay49 implements ActionListener {

    private final TicketPrintDialog target;

    ActionRelay49(TicketPrintDialog target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onChooseClick(e);
    }
}
