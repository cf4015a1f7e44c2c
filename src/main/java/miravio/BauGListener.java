package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BauGListener implements ActionListener {
    private final BetEntryDialog dialog;

    BauGListener(BetEntryDialog jDialog) {
        this.dialog = jDialog;
    }

    public void actionPerformed(ActionEvent evt) {
        dialog.onModeTwoAction(evt);
    }
}
