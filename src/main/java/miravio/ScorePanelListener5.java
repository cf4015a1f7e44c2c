package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ScorePanelListener5 implements ActionListener {
	private final FilePairDialog adaptee;

	ScorePanelListener5(FilePairDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onHelp(e);
	}
}
