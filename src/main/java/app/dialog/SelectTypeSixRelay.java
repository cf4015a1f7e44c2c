package app.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectTypeSixRelay implements ActionListener {
    private final MainFrame target;

    SelectTypeSixRelay(MainFrame target) {
        this.target = target;
    }

    public void actionPerformed(ActionEvent event) {
        target.selectTypeSix(event);
    }
}
