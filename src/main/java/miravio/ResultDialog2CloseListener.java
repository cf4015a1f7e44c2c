package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResultDialog2CloseListener implements ActionListener {
    private final ResultDialog2 dialog;

    ResultDialog2CloseListener(ResultDialog2 jDialog) {
        this.dialog = jDialog;
    }

    public void actionPerformed(ActionEvent evt) {
        ResultDialog2.handleClose(dialog, evt);
    }
}
