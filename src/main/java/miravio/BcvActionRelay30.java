package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to MainFrame.onShowStatsButton.
 */
class BcvActionRelay30 implements ActionListener {

    private final MainFrame target;

    BcvActionRelay30(MainFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onShowStatsButton(e);
    }
}
