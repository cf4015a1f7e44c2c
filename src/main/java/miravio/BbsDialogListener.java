package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BbsDialogListener implements ActionListener {

	private final MainFrame owner;

	BbsDialogListener(MainFrame owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent event) {
		owner.showNameEntryDialog(event);
	}
}
