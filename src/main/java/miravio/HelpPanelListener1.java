package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HelpPanelListener1 implements ActionListener {
	private final CopyDialog adaptee;

	HelpPanelListener1(CopyDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onStart(e);
	}
}
