package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BetEntryVerifyListener implements ActionListener {
    private final BetEntryDialog dialog;

    BetEntryVerifyListener(BetEntryDialog jDialog) {
        this.dialog = jDialog;
    }

    public void actionPerformed(ActionEvent evt) {
        dialog.onVerifyPressed(evt);
    }
}
