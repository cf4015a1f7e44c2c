package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuPanelListener5 implements ActionListener {
	private final TicketEntryDialog adaptee;

	MenuPanelListener5(TicketEntryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onClose(e);
	}
}
