package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to MainFrame.onOpenGameButton.
 */
class BcvActionRelay35 implements ActionListener {

    private final MainFrame target;

    BcvActionRelay35(MainFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onOpenGameButton(e);
    }
}
