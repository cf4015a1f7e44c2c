package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptionsPanelListener4 implements ActionListener {
	private RecordDialog adaptee;

	OptionsPanelListener4(RecordDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onShowInfo(e);
	}
}
