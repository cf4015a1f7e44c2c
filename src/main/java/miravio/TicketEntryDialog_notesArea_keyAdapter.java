/*
 * Each keystroke reaches TicketEntryDialog twice: on press through onNotesKey, then on release
 * through trimNotesOnTab, in that order.
 */
package miravio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TicketEntryDialog_notesArea_keyAdapter extends KeyAdapter {
	private final TicketEntryDialog adaptee;

	TicketEntryDialog_notesArea_keyAdapter(TicketEntryDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.onNotesKey(e);
	}

	public void keyReleased(KeyEvent e) {
		adaptee.trimNotesOnTab(e);
	}
}
