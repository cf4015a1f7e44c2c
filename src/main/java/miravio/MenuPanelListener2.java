package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuPanelListener2 implements ActionListener {
	private final TicketEntryDialog adaptee;

	MenuPanelListener2(TicketEntryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onImport(e);
	}
}
