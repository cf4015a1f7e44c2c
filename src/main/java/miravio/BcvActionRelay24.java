package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to MainFrame.onShowLottoTicketButton.
 */
class BcvActionRelay24 implements ActionListener {

    private final MainFrame target;

    BcvActionRelay24(MainFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onShowLottoTicketButton(e);
    }
}
