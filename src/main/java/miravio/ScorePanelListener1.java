package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ScorePanelListener1 implements ActionListener {
	private final FilePairDialog adaptee;

	ScorePanelListener1(FilePairDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onSourceBrowse(e);
	}
}
