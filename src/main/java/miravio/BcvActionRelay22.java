package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to MainFrame.onEditSettings.
 */
class BcvActionRelay22 implements ActionListener {

    private final MainFrame target;

    BcvActionRelay22(MainFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onEditSettings(e);
    }
}
