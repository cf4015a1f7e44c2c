/*
 * Relays actions to showResultDialog2 on the owning frame, while
 * MainFrame_rankingItem_actionAdapter uses showResultsDialog, so these two sources reach different
 * handlers.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to MainFrame.showResultDialog2.
 */
class MainFrame_resultsItem_actionAdapter implements ActionListener {

    private final MainFrame target;

    MainFrame_resultsItem_actionAdapter(MainFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.showResultDialog2(e);
    }
}
