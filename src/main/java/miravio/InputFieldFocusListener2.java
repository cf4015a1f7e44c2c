package miravio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class InputFieldFocusListener2 extends FocusAdapter {
	private final TicketDialog2 adaptee;

	InputFieldFocusListener2(TicketDialog2 adaptee) {
		this.adaptee = adaptee;
	}
	
	public void focusLost(FocusEvent e) {
		adaptee.onFocusLost2(e);
	}
}
