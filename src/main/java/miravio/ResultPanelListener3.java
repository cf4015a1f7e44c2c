package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResultPanelListener3 implements ActionListener {
	private final TicketSaveDialog adaptee;

	ResultPanelListener3(TicketSaveDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onHelp(e);
	}
}
