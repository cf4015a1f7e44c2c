package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to MainFrame.showLottoEntryDialog.
 */
class BcvActionRelay14 implements ActionListener {

    private final MainFrame target;

    BcvActionRelay14(MainFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.showLottoEntryDialog(e);
    }
}
