package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BetEntryModeTwoListener implements ActionListener {
    private final BetEntryDialog dialog;

    BetEntryModeTwoListener(BetEntryDialog jDialog) {
        this.dialog = jDialog;
    }

    public void actionPerformed(ActionEvent evt) {
        dialog.onModeTwoAction(evt);
    }
}
