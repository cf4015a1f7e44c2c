package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionRelay61 implements ActionListener {
	private final FileNameDialog adaptee;

	ActionRelay61(FileNameDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onOkPressed(e);
	}
}
