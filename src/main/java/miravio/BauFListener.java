package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BauFListener implements ActionListener {
    private final BetEntryDialog dialog;

    BauFListener(BetEntryDialog jDialog) {
        this.dialog = jDialog;
    }

    public void actionPerformed(ActionEvent evt) {
        dialog.onModeOneAction(evt);
    }
}
