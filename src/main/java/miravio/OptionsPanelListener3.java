package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptionsPanelListener3 implements ActionListener {
	private RecordDialog adaptee;

	OptionsPanelListener3(RecordDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onExport(e);
	}
}
