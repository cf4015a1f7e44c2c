package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to MainFrame.onShowDrawFilter.
 */
class BcvActionRelay03 implements ActionListener {

    private final MainFrame target;

    BcvActionRelay03(MainFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onShowDrawFilter(e);
    }
}
