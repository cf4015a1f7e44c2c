package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BetEntryCancelListener implements ActionListener {
    private final BetEntryDialog dialog;

    BetEntryCancelListener(BetEntryDialog jDialog) {
        this.dialog = jDialog;
    }

    public void actionPerformed(ActionEvent evt) {
        dialog.onCancel(evt);
    }
}
