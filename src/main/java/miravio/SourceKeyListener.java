/*
 * On each key release, hands the event to CopyDialog's onSourceKey. Other key events are ignored.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SourceKeyListener extends KeyAdapter {
	private final CopyDialog adaptee;

	SourceKeyListener(CopyDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.onSourceKey(e);
	}
}
