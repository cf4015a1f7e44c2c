package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowStatsListener implements ActionListener {

	private final MainFrame owner;

	ShowStatsListener(MainFrame owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent event) {
		owner.onShowStats(event);
	}
}
