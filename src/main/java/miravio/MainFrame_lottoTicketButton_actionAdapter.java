/*
 * Relays actions to onShowLottoTicketButton, while MainFrame_newGameItem_actionAdapter reaches
 * onShowLottoTicket, a separate handler on the same frame.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to MainFrame.onShowLottoTicketButton.
 */
class MainFrame_lottoTicketButton_actionAdapter implements ActionListener {

    /**
     * Set once; never reassigned.
     */
    private final MainFrame target;

    MainFrame_lottoTicketButton_actionAdapter(MainFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onShowLottoTicketButton(e);
    }
}
