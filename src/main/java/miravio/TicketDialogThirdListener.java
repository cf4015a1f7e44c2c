package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TicketDialogThirdListener implements ActionListener {
    private final TicketDialog dialog;

    TicketDialogThirdListener(TicketDialog jDialog) {
        this.dialog = jDialog;
    }

    public void actionPerformed(ActionEvent evt) {
        dialog.onThirdSelected(evt);
    }
}
