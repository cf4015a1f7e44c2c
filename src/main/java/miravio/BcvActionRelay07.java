package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to MainFrame.showHistoryDialog.
 */
class BcvActionRelay07 implements ActionListener {

    private final MainFrame target;

    BcvActionRelay07(MainFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.showHistoryDialog(e);
    }
}
