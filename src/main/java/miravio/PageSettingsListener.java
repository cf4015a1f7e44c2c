package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PageSettingsListener implements ActionListener {
	private final PagePrintDialog adaptee;

	PageSettingsListener(PagePrintDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onLogoutClicked(e);
	}
}
