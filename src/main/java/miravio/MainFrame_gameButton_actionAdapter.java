/*
 * Relays actions to onShowGameDialogButton, while MainFrame_openGameItem_actionAdapter calls
 * onShowGameDialog. Both adapters hold only a frame and keep no other state.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to MainFrame.onShowGameDialogButton.
 */
class MainFrame_gameButton_actionAdapter implements ActionListener {

    private final MainFrame target;

    MainFrame_gameButton_actionAdapter(MainFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onShowGameDialogButton(e);
    }
}
