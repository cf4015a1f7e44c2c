package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LevelPanelListener6 implements ActionListener {
	private final EntryEditorDialog adaptee;

	LevelPanelListener6(EntryEditorDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onCloseClick(e);
	}
}
