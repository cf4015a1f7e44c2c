package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HelpPanelListener2 implements ActionListener {
	private final CopyDialog adaptee;

	HelpPanelListener2(CopyDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onCancel(e);
	}
}
