/*
 * Action listener that calls TicketPrintDialog.onPrintClick for every action event it receives,
 * such as a button press, passing the event through.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TicketPrintDialog_printButton_actionAdapter implements ActionListener {

    private final TicketPrintDialog target;

    TicketPrintDialog_printButton_actionAdapter(TicketPrintDialog target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onPrintClick(e);
    }
}
