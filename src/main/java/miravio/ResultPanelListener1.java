package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResultPanelListener1 implements ActionListener {
	private final TicketSaveDialog adaptee;

	ResultPanelListener1(TicketSaveDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onConfirm(e);
	}
}
