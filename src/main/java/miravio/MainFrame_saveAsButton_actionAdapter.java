/*
 * Relays actions to onSaveAsButton, while MainFrame_saveAsItem_actionAdapter calls onSaveAs,
 * keeping the two sources on separate handlers of one frame.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to MainFrame.onSaveAsButton.
 */
class MainFrame_saveAsButton_actionAdapter implements ActionListener {

    private final MainFrame target;

    MainFrame_saveAsButton_actionAdapter(MainFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onSaveAsButton(e);
    }
}
