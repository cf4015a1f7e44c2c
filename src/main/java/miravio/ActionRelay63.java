package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionRelay63 implements ActionListener {
	private final FileNameDialog adaptee;

	ActionRelay63(FileNameDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onAboutPressed(e);
	}
}
