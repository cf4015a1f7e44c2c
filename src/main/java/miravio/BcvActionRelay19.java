package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to MainFrame.onOpenUrlButton.
 */
class BcvActionRelay19 implements ActionListener {

    private final MainFrame target;

    BcvActionRelay19(MainFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onOpenUrlButton(e);
    }
}
