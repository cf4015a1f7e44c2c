package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InfoButtonListener2 implements ActionListener {

    private final TicketDialog4 target;

    InfoButtonListener2(TicketDialog4 target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onInfoClick(e);
    }
}
