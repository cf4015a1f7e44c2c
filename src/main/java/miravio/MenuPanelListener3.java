package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuPanelListener3 implements ActionListener {
	private final TicketEntryDialog adaptee;

	MenuPanelListener3(TicketEntryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onSubmit(e);
	}
}
