package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ScorePanelListener1 implements ActionListener {
	private final ScoreDialog adaptee;

	ScorePanelListener1(ScoreDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onSourceBrowse(e);
	}
}
