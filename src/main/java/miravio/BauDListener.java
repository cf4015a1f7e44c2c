package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BauDListener implements ActionListener {
    private final BetEntryDialog dialog;

    BauDListener(BetEntryDialog jDialog) {
        this.dialog = jDialog;
    }

    public void actionPerformed(ActionEvent evt) {
        dialog.onSearchPressed(evt);
    }
}
