package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to MainFrame.onShowLotteryDialog3.
 */
class BcvActionRelay10 implements ActionListener {

    private final MainFrame target;

    BcvActionRelay10(MainFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onShowLotteryDialog3(e);
    }
}
