/*
 * Relays actions to onShowLotoPlayButton, while the paired MainFrame_lotoPlayItem_actionAdapter
 * reaches onShowLotoPlay, a different method on the same frame.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to MainFrame.onShowLotoPlayButton.
 */
class MainFrame_lotoPlayButton_actionAdapter implements ActionListener {

    private final MainFrame target;

    MainFrame_lotoPlayButton_actionAdapter(MainFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onShowLotoPlayButton(e);
    }
}
