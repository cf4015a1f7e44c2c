package app.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionRelayI implements ActionListener {
    private final MainFrame target;

    ActionRelayI(MainFrame target) {
        this.target = target;
    }

    public void actionPerformed(ActionEvent event) {
        target.jRadioButton10_actionPerformed(event);
    }
}
