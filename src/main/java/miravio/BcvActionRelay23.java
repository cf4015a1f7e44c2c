package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to MainFrame.onStartSession.
 */
class BcvActionRelay23 implements ActionListener {

    private final MainFrame target;

    BcvActionRelay23(MainFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onStartSession(e);
    }
}
