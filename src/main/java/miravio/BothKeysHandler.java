/*
 * Splits key events for a FileNameDialog: each press goes to handleEnterKey and each release goes
 * to validateInput, so a single keystroke triggers both handlers.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class BothKeysHandler extends KeyAdapter {
	private final FileNameDialog adaptee;

	BothKeysHandler(FileNameDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.handleEnterKey(e);
	}

	public void keyReleased(KeyEvent e) {
		adaptee.validateInput(e);
	}
}
