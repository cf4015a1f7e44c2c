/*
 * Sends action events to the dialog it was built with: LottoTicketDialog2 receives onSubmit and
 * TicketDialog2 receives onClearClick.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SubmitButtonListener implements ActionListener {
	private LottoTicketDialog2 lottoTicketDialog2;
	private TicketDialog2 ticketDialog2;

	SubmitButtonListener(LottoTicketDialog2 lottoTicketDialog2) {
		this.lottoTicketDialog2 = lottoTicketDialog2;
	}

	SubmitButtonListener(TicketDialog2 ticketDialog2) {
		this.ticketDialog2 = ticketDialog2;
	}

	public void actionPerformed(ActionEvent e) {
		// Each constructor sets one field only, so exactly one branch fires per event.
		if (lottoTicketDialog2 != null) {
			lottoTicketDialog2.onSubmit(e);
		}
		if (ticketDialog2 != null) {
			ticketDialog2.onClearClick(e);
		}
	}
}
