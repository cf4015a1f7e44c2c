package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to MainFrame.showBackupDialog.
 */
class BcvActionRelay16 implements ActionListener {

    private final MainFrame target;

    BcvActionRelay16(MainFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.showBackupDialog(e);
    }
}
