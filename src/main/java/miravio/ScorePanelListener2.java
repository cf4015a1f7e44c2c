package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ScorePanelListener2 implements ActionListener {
	private final ScoreDialog adaptee;

	ScorePanelListener2(ScoreDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onTargetBrowse(e);
	}
}
