package app.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectTypeThreeRelay implements ActionListener {
    private final MainFrame target;

    SelectTypeThreeRelay(MainFrame target) {
        this.target = target;
    }

    public void actionPerformed(ActionEvent event) {
        target.selectTypeThree(event);
    }
}
