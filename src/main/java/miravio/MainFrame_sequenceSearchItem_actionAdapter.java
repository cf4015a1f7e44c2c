/*
 * Relays each action to the frame given at construction; the handler receives the original event,
 * including its source and action command.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to MainFrame.onShowLotteryDialog3.
 */
class MainFrame_sequenceSearchItem_actionAdapter implements ActionListener {

    private final MainFrame target;

    MainFrame_sequenceSearchItem_actionAdapter(MainFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onShowLotteryDialog3(e);
    }
}
