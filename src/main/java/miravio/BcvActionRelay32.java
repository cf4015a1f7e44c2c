package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to MainFrame.onShowLottoDialog.
 */
class BcvActionRelay32 implements ActionListener {

    private final MainFrame target;

    BcvActionRelay32(MainFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onShowLottoDialog(e);
    }
}
