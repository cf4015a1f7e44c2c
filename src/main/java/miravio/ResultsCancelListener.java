package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResultsCancelListener implements ActionListener {
    private final ResultsDialog dialog;

    ResultsCancelListener(ResultsDialog jDialog) {
        this.dialog = jDialog;
    }

    public void actionPerformed(ActionEvent evt) {
        dialog.onCancelClick(evt);
    }
}
