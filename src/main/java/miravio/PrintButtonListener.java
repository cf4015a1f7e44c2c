/*
 * Calls PagePrintDialog's onPrintClicked each time the attached button fires an action, passing
 * the event unchanged.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrintButtonListener implements ActionListener {
	private final PagePrintDialog adaptee;

	PrintButtonListener(PagePrintDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onPrintClicked(e);
	}
}
