package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ControlActionListenerA implements ActionListener {

    private final TicketPanel target;

    ControlActionListenerA(TicketPanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onConfirm(e);
    }
}
