/*
 * Shows a ticket panel and a lotto pick panel side by side inside one absolutely positioned panel;
 * the first is built from the game and number counts, the second from the owning dialog.
 */
package miravio;

import java.awt.Rectangle;

import javax.swing.JDialog;
import javax.swing.JPanel;

class DualPanel extends JPanel {
    TicketPanel resultsPanel = null;
    LottoPickPanel infoPanel = null;
    JDialog owner;

    public DualPanel(JDialog owner, int boardgame, long duplicatedNumbers, long failedNumbers) {

        this.owner = owner;
        this.setLayout(null);
        resultsPanel = new TicketPanel(boardgame, duplicatedNumbers, failedNumbers);
        resultsPanel.setBounds(new Rectangle(3, 0, 365, 385));

        infoPanel = new LottoPickPanel(this.owner);
        // The pick panel starts at x=377, which leaves a 9-pixel gap after the ticket panel, whose
        // right edge is 3+365 = 368.
        infoPanel.setBounds(new Rectangle(377, 0, 385, 385));
        this.add(resultsPanel, null);
        this.add(infoPanel, null);
    }
}
