package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to MainFrame.onOpenUrl.
 */
class BcvActionRelay25 implements ActionListener {

    private final MainFrame target;

    BcvActionRelay25(MainFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onOpenUrl(e);
    }
}
