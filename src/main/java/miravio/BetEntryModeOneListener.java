package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BetEntryModeOneListener implements ActionListener {
    private final BetEntryDialog dialog;

    BetEntryModeOneListener(BetEntryDialog jDialog) {
        this.dialog = jDialog;
    }

    public void actionPerformed(ActionEvent evt) {
        dialog.onModeOneAction(evt);
    }
}
