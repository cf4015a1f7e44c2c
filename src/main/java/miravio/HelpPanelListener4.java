package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HelpPanelListener4 implements ActionListener {
	private final CopyDialog adaptee;

	HelpPanelListener4(CopyDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onAbout(e);
	}
}
