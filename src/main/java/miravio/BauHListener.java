package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BauHListener implements ActionListener {
    private final BetEntryDialog dialog;

    BauHListener(BetEntryDialog jDialog) {
        this.dialog = jDialog;
    }

    public void actionPerformed(ActionEvent evt) {
        dialog.onModeThreeAction(evt);
    }
}
