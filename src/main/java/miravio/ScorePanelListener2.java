package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ScorePanelListener2 implements ActionListener {
	private final FilePairDialog adaptee;

	ScorePanelListener2(FilePairDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onTargetBrowse(e);
	}
}
