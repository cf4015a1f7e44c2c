package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to MainFrame.onShowTicketDialogButton.
 */
class BcvActionRelay27 implements ActionListener {

    private final MainFrame target;

    BcvActionRelay27(MainFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onShowTicketDialogButton(e);
    }
}
