package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BetEntryInfoListener implements ActionListener {
    private final BetEntryDialog dialog;

    BetEntryInfoListener(BetEntryDialog jDialog) {
        this.dialog = jDialog;
    }

    public void actionPerformed(ActionEvent evt) {
        dialog.onInfoPressed(evt);
    }
}
