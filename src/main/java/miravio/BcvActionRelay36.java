package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to MainFrame.openDrawDialogButton.
 */
class BcvActionRelay36 implements ActionListener {

    private final MainFrame target;

    BcvActionRelay36(MainFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.openDrawDialogButton(e);
    }
}
