package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LevelPanelListener1 implements ActionListener {
	private final EntryEditorDialog adaptee;

	LevelPanelListener1(EntryEditorDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onBrowseClick(e);
	}
}
