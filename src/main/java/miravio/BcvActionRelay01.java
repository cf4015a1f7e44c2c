package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to MainFrame.onShowLottoTicket.
 */
class BcvActionRelay01 implements ActionListener {

    private final MainFrame target;

    BcvActionRelay01(MainFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onShowLottoTicket(e);
    }
}
