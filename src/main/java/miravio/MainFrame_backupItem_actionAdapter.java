/*
 * Routes actions into the frame's backup handler. The frame reference is fixed at construction, so
 * one adapter always serves one MainFrame.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to MainFrame.showBackupDialog.
 */
class MainFrame_backupItem_actionAdapter implements ActionListener {

    private final MainFrame target;

    MainFrame_backupItem_actionAdapter(MainFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.showBackupDialog(e);
    }
}
