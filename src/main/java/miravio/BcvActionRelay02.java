package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to MainFrame.onShowGameDialog.
 */
class BcvActionRelay02 implements ActionListener {

    private final MainFrame target;

    BcvActionRelay02(MainFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onShowGameDialog(e);
    }
}
