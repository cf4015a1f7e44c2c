package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to MainFrame.showResultsDialog.
 */
class BcvActionRelay08 implements ActionListener {

    private final MainFrame target;

    BcvActionRelay08(MainFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.showResultsDialog(e);
    }
}
