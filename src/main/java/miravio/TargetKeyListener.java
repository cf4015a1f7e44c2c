/*
 * On each key release, passes the event to CopyDialog's onTargetKey. Other key events are ignored.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TargetKeyListener extends KeyAdapter {
	private final CopyDialog adaptee;

	TargetKeyListener(CopyDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.onTargetKey(e);
	}
}
