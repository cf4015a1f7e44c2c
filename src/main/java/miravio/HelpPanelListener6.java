package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HelpPanelListener6 implements ActionListener {
	private final CopyDialog adaptee;

	HelpPanelListener6(CopyDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.refreshProgress();
	}
}
