/*
 * Bridges the listener callback to a frame method with no parameters, whereas
 * MainFrame_homeItem_actionAdapter passes its event to onShowRecordDialog instead.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Calls MainFrame.showRecordDialog on any action; the event itself is not passed on.
 */
class MainFrame_recordButton_actionAdapter implements ActionListener {

    private final MainFrame target;

    MainFrame_recordButton_actionAdapter(MainFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.showRecordDialog();
    }
}
