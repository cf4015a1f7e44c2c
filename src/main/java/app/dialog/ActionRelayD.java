package app.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionRelayD implements ActionListener {
    private final MainFrame target;

    ActionRelayD(MainFrame target) {
        this.target = target;
    }

    public void actionPerformed(ActionEvent event) {
        target.jRadioButton14_actionPerformed(event);
    }
}
