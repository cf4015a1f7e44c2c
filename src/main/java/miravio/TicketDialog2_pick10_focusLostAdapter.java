/*
 * When pick10 loses focus, passes the event to TicketDialog2's pick10_focusLost. Focus gain is
 * left to FocusAdapter.
 */
package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class TicketDialog2_pick10_focusLostAdapter extends FocusAdapter {
	private final TicketDialog2 adaptee;

	TicketDialog2_pick10_focusLostAdapter(TicketDialog2 adaptee) {
		this.adaptee = adaptee;
	}
	
	public void focusLost(FocusEvent e) {
		adaptee.pick10_focusLost(e);
	}
}
