package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to MainFrame.onShowTicketDialog3Button.
 */
class BcvActionRelay31 implements ActionListener {

    private final MainFrame target;

    BcvActionRelay31(MainFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onShowTicketDialog3Button(e);
    }
}
