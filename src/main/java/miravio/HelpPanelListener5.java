package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HelpPanelListener5 implements ActionListener {
	private final CopyDialog adaptee;

	HelpPanelListener5(CopyDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onBrowse(e);
	}
}
