/*
 * Calls PagePrintDialog's onCloseClicked each time the attached button fires an action, passing
 * the ActionEvent unchanged.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PagePrintDialog_closeButton_actionAdapter implements ActionListener {
	private final PagePrintDialog adaptee;

	PagePrintDialog_closeButton_actionAdapter(PagePrintDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onCloseClicked(e);
	}
}
