package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptionsPanelListener1 implements ActionListener {
	private RecordDialog adaptee;

	OptionsPanelListener1(RecordDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onHelp (e);
	}
}
