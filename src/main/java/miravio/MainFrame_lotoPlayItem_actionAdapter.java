/*
 * Passes every action event, unchanged, to the frame's onShowLotoPlay and holds only that frame.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrame_lotoPlayItem_actionAdapter implements ActionListener {

	/**
	 * Assigned once by the constructor.
	 */
	private final MainFrame owner;

	MainFrame_lotoPlayItem_actionAdapter(MainFrame owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent event) {
		owner.onShowLotoPlay(event);
	}
}
