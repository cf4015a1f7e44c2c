package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BetEntrySearchListener implements ActionListener {
    private final BetEntryDialog dialog;

    BetEntrySearchListener(BetEntryDialog jDialog) {
        this.dialog = jDialog;
    }

    public void actionPerformed(ActionEvent evt) {
        dialog.onSearchPressed(evt);
    }
}
