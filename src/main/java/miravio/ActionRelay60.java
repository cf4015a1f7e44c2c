package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionRelay60 implements ActionListener {
	private final FileNameDialog adaptee;

	ActionRelay60(FileNameDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onCancelPressed(e);
	}
}
