package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BauCListener implements ActionListener {
    private final BetEntryDialog dialog;

    BauCListener(BetEntryDialog jDialog) {
        this.dialog = jDialog;
    }

    public void actionPerformed(ActionEvent evt) {
        dialog.onCancel(evt);
    }
}
