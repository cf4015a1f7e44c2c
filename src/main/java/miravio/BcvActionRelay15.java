package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to MainFrame.showCopyDialog.
 */
class BcvActionRelay15 implements ActionListener {

    private final MainFrame target;

    BcvActionRelay15(MainFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.showCopyDialog(e);
    }
}
