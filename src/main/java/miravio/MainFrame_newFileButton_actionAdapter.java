/*
 * Relays each action to onNewFileButton, while MainFrame_newItem_actionAdapter calls onNewFile
 * instead, so the two sources reach separate handlers.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to MainFrame.onNewFileButton.
 */
class MainFrame_newFileButton_actionAdapter implements ActionListener {

    private final MainFrame target;

    MainFrame_newFileButton_actionAdapter(MainFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onNewFileButton(e);
    }
}
