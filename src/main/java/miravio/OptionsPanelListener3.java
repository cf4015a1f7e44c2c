package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptionsPanelListener3 implements ActionListener {
	private RecordDialog2 adaptee;

	OptionsPanelListener3(RecordDialog2 adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onExport(e);
	}
}
