/*
 * Relays actions to onShowTicketDialog3Button, while MainFrame_previewItem_actionAdapter calls
 * onShowTicketDialog3, so the two sources reach separate handlers on the same frame.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to MainFrame.onShowTicketDialog3Button.
 */
class MainFrame_ticketDialog3Button_actionAdapter implements ActionListener {

    private final MainFrame target;

    MainFrame_ticketDialog3Button_actionAdapter(MainFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onShowTicketDialog3Button(e);
    }
}
