package app.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectTypeFiveRelay implements ActionListener {
    private final MainFrame target;

    SelectTypeFiveRelay(MainFrame target) {
        this.target = target;
    }

    public void actionPerformed(ActionEvent event) {
        target.selectTypeFive(event);
    }
}
