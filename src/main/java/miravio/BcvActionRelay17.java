package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to MainFrame.onStart.
 */
class BcvActionRelay17 implements ActionListener {

    private final MainFrame target;

    BcvActionRelay17(MainFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onStart(e);
    }
}
