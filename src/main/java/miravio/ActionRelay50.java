package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionRelay50 implements ActionListener {

    private final TicketPrintDialog target;

    ActionRelay50(TicketPrintDialog target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onPrintClick(e);
    }
}
