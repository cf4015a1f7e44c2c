/*
 * Relays actions to openDrawDialogButton, while MainFrame_loadDrawsItem_actionAdapter calls
 * openDrawDialog, so the frame keeps separate entry points for the two sources.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to MainFrame.openDrawDialogButton.
 */
class MainFrame_loadDrawsButton_actionAdapter implements ActionListener {

    private final MainFrame target;

    MainFrame_loadDrawsButton_actionAdapter(MainFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.openDrawDialogButton(e);
    }
}
