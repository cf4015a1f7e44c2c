package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to MainFrame.onShowResultsButton.
 */
class BcvActionRelay29 implements ActionListener {

    private final MainFrame target;

    BcvActionRelay29(MainFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onShowResultsButton(e);
    }
}
