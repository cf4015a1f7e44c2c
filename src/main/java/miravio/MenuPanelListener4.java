package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuPanelListener4 implements ActionListener {
	private final TicketEntryDialog adaptee;

	MenuPanelListener4(TicketEntryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onNew(e);
	}
}
