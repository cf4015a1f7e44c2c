package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TicketDialogHelpListener implements ActionListener {
    private final TicketDialog dialog;

    TicketDialogHelpListener(TicketDialog jDialog) {
        this.dialog = jDialog;
    }

    public void actionPerformed(ActionEvent evt) {
        dialog.onHelp(evt);
    }
}
