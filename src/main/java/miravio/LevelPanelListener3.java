package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LevelPanelListener3 implements ActionListener {
	private final EntryEditorDialog adaptee;

	LevelPanelListener3(EntryEditorDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onCancelEditClick(e);
	}
}
