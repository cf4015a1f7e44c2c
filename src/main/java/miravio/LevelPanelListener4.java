package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LevelPanelListener4 implements ActionListener {
	private final EntryEditorDialog adaptee;

	LevelPanelListener4(EntryEditorDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onClearClick(e);
	}
}
