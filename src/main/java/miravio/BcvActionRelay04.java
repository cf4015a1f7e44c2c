package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to MainFrame.onShowTicketDialog.
 */
class BcvActionRelay04 implements ActionListener {

    private final MainFrame target;

    BcvActionRelay04(MainFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onShowTicketDialog(e);
    }
}
