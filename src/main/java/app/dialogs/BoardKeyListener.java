/*
 * Forwards key events to a RecentFileDialog: each key press goes to onEnterPressed and each key
 * release to filterInput.
 */
package app.dialogs;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class BoardKeyListener extends KeyAdapter {
	private final RecentFileDialog board;

	BoardKeyListener(RecentFileDialog rd) {
		this.board = rd;
	}

	@Override
	public void keyPressed(KeyEvent e) {
		this.board.onEnterPressed(e);
	}

	@Override
	public void keyReleased(KeyEvent e) {
		this.board.filterInput(e);
	}
}
