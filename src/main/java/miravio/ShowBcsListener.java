package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowBcsListener implements ActionListener {

	private final MainFrame owner;

	ShowBcsListener(MainFrame owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent event) {
		owner.onShowTicketDialog3(event);
	}
}
