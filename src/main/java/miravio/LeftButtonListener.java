package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LeftButtonListener implements ActionListener {
    private final DrawDialog dialog;

    LeftButtonListener(DrawDialog jDialog) {
        this.dialog = jDialog;
    }

    public void actionPerformed(ActionEvent evt) {
        dialog.onHelp(evt);
    }
}
