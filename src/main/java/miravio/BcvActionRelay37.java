package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Calls MainFrame.showRecordDialog on any action; the event itself is not passed on.
 */
class BcvActionRelay37 implements ActionListener {

    private final MainFrame target;

    BcvActionRelay37(MainFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.showRecordDialog();
    }
}
