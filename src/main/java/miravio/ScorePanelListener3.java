package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ScorePanelListener3 implements ActionListener {
	private final FilePairDialog adaptee;

	ScorePanelListener3(FilePairDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onRun(e);
	}
}
