/*
 * Calls PagePrintDialog's onHelpClicked each time the attached button fires an action, passing the
 * event unchanged.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PagePrintDialog_helpButton_actionAdapter implements ActionListener {
	private final PagePrintDialog adaptee;

	PagePrintDialog_helpButton_actionAdapter(PagePrintDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onHelpClicked(e);
	}
}
