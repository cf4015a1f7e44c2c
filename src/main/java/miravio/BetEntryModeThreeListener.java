package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BetEntryModeThreeListener implements ActionListener {
    private final BetEntryDialog dialog;

    BetEntryModeThreeListener(BetEntryDialog jDialog) {
        this.dialog = jDialog;
    }

    public void actionPerformed(ActionEvent evt) {
        dialog.onModeThreeAction(evt);
    }
}
