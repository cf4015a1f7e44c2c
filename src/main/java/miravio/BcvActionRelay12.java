package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to MainFrame.openDrawDialog.
 */
class BcvActionRelay12 implements ActionListener {

    private final MainFrame target;

    BcvActionRelay12(MainFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.openDrawDialog(e);
    }
}
