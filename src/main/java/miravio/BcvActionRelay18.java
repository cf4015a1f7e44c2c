package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to MainFrame.onPortal.
 */
class BcvActionRelay18 implements ActionListener {

    private final MainFrame target;

    BcvActionRelay18(MainFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onPortal(e);
    }
}
