package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogPanelListener1 implements ActionListener {
	private final ResultsDialog2 adaptee;

	DialogPanelListener1(ResultsDialog2 adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.showMessage(e);
	}
}
