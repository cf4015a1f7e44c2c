package app.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionRelayC implements ActionListener {
    private final MainFrame target;

    ActionRelayC(MainFrame target) {
        this.target = target;
    }

    public void actionPerformed(ActionEvent event) {
        target.jRadioButton11_actionPerformed(event);
    }
}
