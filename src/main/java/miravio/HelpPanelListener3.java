package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HelpPanelListener3 implements ActionListener {
	private final CopyDialog adaptee;

	HelpPanelListener3(CopyDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onClose(e);
	}
}
