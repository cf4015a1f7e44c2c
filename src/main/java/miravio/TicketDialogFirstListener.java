package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TicketDialogFirstListener implements ActionListener {
    private final TicketDialog dialog;

    TicketDialogFirstListener(TicketDialog jDialog) {
        this.dialog = jDialog;
    }

    public void actionPerformed(ActionEvent evt) {
        dialog.onFirstSelected(evt);
    }
}
