package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LevelPanelListener5 implements ActionListener {
	private final EntryEditorDialog adaptee;

	LevelPanelListener5(EntryEditorDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onHelpClick(e);
	}
}
