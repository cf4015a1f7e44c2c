package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to MainFrame.onShowDrawFilterButton.
 */
class BcvActionRelay28 implements ActionListener {

    private final MainFrame target;

    BcvActionRelay28(MainFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onShowDrawFilterButton(e);
    }
}
