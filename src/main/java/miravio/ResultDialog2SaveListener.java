package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResultDialog2SaveListener implements ActionListener {
    private final ResultDialog2 dialog;

    ResultDialog2SaveListener(ResultDialog2 jDialog) {
        this.dialog = jDialog;
    }

    public void actionPerformed(ActionEvent evt) {
        ResultDialog2.handleSave(dialog, evt);
    }
}
