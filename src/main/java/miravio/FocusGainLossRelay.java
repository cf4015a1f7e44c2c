/*
 * Relays focus events to PlayDialog or TicketDialog2, whichever the constructor received.
 * PlayDialog gets both focus gain and focus loss. TicketDialog2 gets only focus gain, delivered to
 * its onFocusLost9 handler.
 */
package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusGainLossRelay extends FocusAdapter {
	private PlayDialog playDialog;
	private TicketDialog2 ticketDialog2;

	FocusGainLossRelay(PlayDialog playDialog) {
		this.playDialog = playDialog;
	}

	FocusGainLossRelay(TicketDialog2 ticketDialog2) {
		this.ticketDialog2 = ticketDialog2;
	}

	public void focusGained(FocusEvent e) {
		if (playDialog != null) {
			playDialog.onFocusGained(e);
		}
		if (ticketDialog2 != null) {
			ticketDialog2.onFocusLost9(e);
		}
	}

	/**
	 * With a TicketDialog2 target, losing focus triggers nothing.
	 */
	public void focusLost(FocusEvent e) {
		if (playDialog != null) {
			playDialog.onFocusLost(e);
		}
	}
}
