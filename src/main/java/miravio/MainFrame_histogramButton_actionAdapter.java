/*
 * Sends each action to onShowLottoDialog, while MainFrame_histogramItem_actionAdapter targets
 * onShowLottoDialogButton, so the two sources reach different handlers.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to MainFrame.onShowLottoDialog.
 */
class MainFrame_histogramButton_actionAdapter implements ActionListener {

    /**
     * Set once and never reassigned; there is no null check.
     */
    private final MainFrame target;

    MainFrame_histogramButton_actionAdapter(MainFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onShowLottoDialog(e);
    }
}
