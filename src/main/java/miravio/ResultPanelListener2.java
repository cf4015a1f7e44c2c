package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResultPanelListener2 implements ActionListener {
	private final TicketSaveDialog adaptee;

	ResultPanelListener2(TicketSaveDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onCancel(e);
	}
}
