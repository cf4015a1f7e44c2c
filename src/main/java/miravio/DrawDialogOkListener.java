package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DrawDialogOkListener implements ActionListener {
    private final DrawDialog dialog;

    DrawDialogOkListener(DrawDialog jDialog) {
        this.dialog = jDialog;
    }

    public void actionPerformed(ActionEvent evt) {
        dialog.onOkAction(evt);
    }
}
