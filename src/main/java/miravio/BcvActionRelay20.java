package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to MainFrame.showAboutDialog.
 */
class BcvActionRelay20 implements ActionListener {

    private final MainFrame target;

    BcvActionRelay20(MainFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.showAboutDialog(e);
    }
}
