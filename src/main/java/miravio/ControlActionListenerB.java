package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ControlActionListenerB implements ActionListener {

    private final TicketPanel target;

    ControlActionListenerB(TicketPanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onClear(e);
    }
}
