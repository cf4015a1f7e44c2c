package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DrawDialogHelpListener implements ActionListener {
    private final DrawDialog dialog;

    DrawDialogHelpListener(DrawDialog jDialog) {
        this.dialog = jDialog;
    }

    public void actionPerformed(ActionEvent evt) {
        dialog.onHelp(evt);
    }
}
