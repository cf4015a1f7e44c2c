package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to MainFrame.showBcfDialog.
 */
class BcvActionRelay14 implements ActionListener {

    private final MainFrame target;

    BcvActionRelay14(MainFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.showBcfDialog(e);
    }
}
