package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to MainFrame.onStartSessionButton.
 */
class BcvActionRelay33 implements ActionListener {

    private final MainFrame target;

    BcvActionRelay33(MainFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onStartSessionButton(e);
    }
}
