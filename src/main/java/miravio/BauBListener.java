package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BauBListener implements ActionListener {
    private final BetEntryDialog dialog;

    BauBListener(BetEntryDialog jDialog) {
        this.dialog = jDialog;
    }

    public void actionPerformed(ActionEvent evt) {
        dialog.onInfoPressed(evt);
    }
}
