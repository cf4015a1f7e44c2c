package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ScorePanelListener4 implements ActionListener {
	private final FilePairDialog adaptee;

	ScorePanelListener4(FilePairDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onCancel(e);
	}
}
