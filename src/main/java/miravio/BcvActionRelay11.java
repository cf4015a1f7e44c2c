package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to MainFrame.onOpenGame.
 */
class BcvActionRelay11 implements ActionListener {

    private final MainFrame target;

    BcvActionRelay11(MainFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onOpenGame(e);
    }
}
