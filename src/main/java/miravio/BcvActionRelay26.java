package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to MainFrame.onShowGameDialogButton.
 */
class BcvActionRelay26 implements ActionListener {

    private final MainFrame target;

    BcvActionRelay26(MainFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onShowGameDialogButton(e);
    }
}
