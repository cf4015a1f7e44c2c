package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelButtonListener2 implements ActionListener {
	private final EntryEditorDialog adaptee;

	CancelButtonListener2(EntryEditorDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onCloseClick(e);
	}
}
