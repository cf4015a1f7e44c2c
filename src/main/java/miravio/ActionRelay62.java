package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionRelay62 implements ActionListener {
	private final FileNameDialog adaptee;

	ActionRelay62(FileNameDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onHelpPressed(e);
	}
}
