package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveButtonListener2 implements ActionListener {
	private final EntryEditorDialog adaptee;

	SaveButtonListener2(EntryEditorDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onSaveClick(e);
	}
}
