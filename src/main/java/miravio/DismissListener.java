/*
 * Forwards mouse clicks on the component it is attached to to ResultDialog.onMouseClick.
 */
package miravio;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DismissListener extends MouseAdapter {
	private final ResultDialog adaptee;

	DismissListener(ResultDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.onMouseClick(e);
	}
}
