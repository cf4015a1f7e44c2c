package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DrawDialogCancelListener implements ActionListener {
    private final DrawDialog dialog;

    DrawDialogCancelListener(DrawDialog jDialog) {
        this.dialog = jDialog;
    }

    public void actionPerformed(ActionEvent evt) {
        dialog.onCancel(evt);
    }
}
