package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResultsConfirmListener implements ActionListener {
    private final ResultsDialog dialog;

    ResultsConfirmListener(ResultsDialog jDialog) {
        this.dialog = jDialog;
    }

    public void actionPerformed(ActionEvent evt) {
        dialog.onConfirmClick(evt);
    }
}
