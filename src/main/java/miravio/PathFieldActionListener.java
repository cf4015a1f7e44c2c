package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PathFieldActionListener implements ActionListener {
	private final PagePrintDialog adaptee;

	PathFieldActionListener(PagePrintDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onSettingsClicked(e);
	}
}
