package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to MainFrame.onShowResults.
 */
class BcvActionRelay06 implements ActionListener {

    private final MainFrame target;

    BcvActionRelay06(MainFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onShowResults(e);
    }
}
