package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BauEListener implements ActionListener {
    private final BetEntryDialog dialog;

    BauEListener(BetEntryDialog jDialog) {
        this.dialog = jDialog;
    }

    public void actionPerformed(ActionEvent evt) {
        dialog.onVerifyPressed(evt);
    }
}
