package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseListener2 implements ActionListener {
	private final TicketEntryDialog adaptee;

	CloseListener2(TicketEntryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onClose(e);
	}
}
