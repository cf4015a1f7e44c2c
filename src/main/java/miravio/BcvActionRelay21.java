package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to MainFrame.onEditSettingsButton.
 */
class BcvActionRelay21 implements ActionListener {

    private final MainFrame target;

    BcvActionRelay21(MainFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onEditSettingsButton(e);
    }
}
