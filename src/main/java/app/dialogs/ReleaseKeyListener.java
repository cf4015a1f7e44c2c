/*
 * Passes each key release to SearchPanel.onSearchKey; presses and typed keys fall through to
 * KeyAdapter's empty methods.
 */
package app.dialogs;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ReleaseKeyListener extends KeyAdapter {
	private final SearchPanel input;

	ReleaseKeyListener(SearchPanel sp) {
		this.input = sp;
	}

	@Override
	public void keyReleased(KeyEvent e) {
		this.input.onSearchKey(e);
	}
}
