package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TicketDialogConfirmListener implements ActionListener {
    private final TicketDialog dialog;

    TicketDialogConfirmListener(TicketDialog jDialog) {
        this.dialog = jDialog;
    }

    public void actionPerformed(ActionEvent evt) {
        dialog.onConfirm(evt);
    }
}
