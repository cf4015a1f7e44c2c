package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuPanelListener1 implements ActionListener {
	private final TicketEntryDialog adaptee;

	MenuPanelListener1(TicketEntryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onSearch(e);
	}
}
