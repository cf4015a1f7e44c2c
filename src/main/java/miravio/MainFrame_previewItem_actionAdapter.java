/*
 * Hands each action event, unchanged, to the frame's onShowTicketDialog3; only that frame is
 * stored.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrame_previewItem_actionAdapter implements ActionListener {

	/**
	 * Set once by the constructor.
	 */
	private final MainFrame owner;

	MainFrame_previewItem_actionAdapter(MainFrame owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent event) {
		owner.onShowTicketDialog3(event);
	}
}
