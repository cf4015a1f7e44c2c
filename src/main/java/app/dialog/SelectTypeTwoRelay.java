package app.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectTypeTwoRelay implements ActionListener {
    private final MainFrame target;

    SelectTypeTwoRelay(MainFrame target) {
        this.target = target;
    }

    public void actionPerformed(ActionEvent event) {
        target.selectTypeTwo(event);
    }
}
