package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ScorePanelListener5 implements ActionListener {
	private final ScoreDialog adaptee;

	ScorePanelListener5(ScoreDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onHelp(e);
	}
}
