/*
 * Relays action events to the frame by calling the Button variant of the handler, distinct from
 * onShowDrawFilter, which MainFrame_drawFilterItem_actionAdapter calls.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to MainFrame.onShowDrawFilterButton.
 */
class MainFrame_drawFilterButton_actionAdapter implements ActionListener {

    private final MainFrame target;

    MainFrame_drawFilterButton_actionAdapter(MainFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onShowDrawFilterButton(e);
    }
}
