package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TicketDialogSecondListener implements ActionListener {
    private final TicketDialog dialog;

    TicketDialogSecondListener(TicketDialog jDialog) {
        this.dialog = jDialog;
    }

    public void actionPerformed(ActionEvent evt) {
        dialog.onSecondSelected(evt);
    }
}
