package app.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionRelayG implements ActionListener {
    private final MainFrame target;

    ActionRelayG(MainFrame target) {
        this.target = target;
    }

    public void actionPerformed(ActionEvent event) {
        target.jRadioButton9_actionPerformed(event);
    }
}
