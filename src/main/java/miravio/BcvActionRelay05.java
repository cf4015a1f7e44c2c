package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to MainFrame.showSavedFileDialog.
 */
class BcvActionRelay05 implements ActionListener {

    private final MainFrame target;

    BcvActionRelay05(MainFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.showSavedFileDialog(e);
    }
}
