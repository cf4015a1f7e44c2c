package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to MainFrame.onShowPlayDialog.
 */
class BcvActionRelay34 implements ActionListener {

    private final MainFrame target;

    BcvActionRelay34(MainFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onShowPlayDialog(e);
    }
}
