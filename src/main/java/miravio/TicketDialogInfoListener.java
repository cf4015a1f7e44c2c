package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TicketDialogInfoListener implements ActionListener {
    private final TicketDialog dialog;

    TicketDialogInfoListener(TicketDialog jDialog) {
        this.dialog = jDialog;
    }

    public void actionPerformed(ActionEvent evt) {
        dialog.showInfo(evt);
    }
}
