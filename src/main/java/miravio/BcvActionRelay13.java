package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to MainFrame.onShowLottoDialogButton.
 */
class BcvActionRelay13 implements ActionListener {

    private final MainFrame target;

    BcvActionRelay13(MainFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onShowLottoDialogButton(e);
    }
}
