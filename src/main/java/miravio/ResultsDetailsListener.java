package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResultsDetailsListener implements ActionListener {
    private final ResultsDialog dialog;

    ResultsDetailsListener(ResultsDialog jDialog) {
        this.dialog = jDialog;
    }

    public void actionPerformed(ActionEvent evt) {
        dialog.onDetailsClick(evt);
    }
}
