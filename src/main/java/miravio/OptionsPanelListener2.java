package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptionsPanelListener2 implements ActionListener {
	private RecordDialog adaptee;

	OptionsPanelListener2(RecordDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onOpen(e);
	}
}
