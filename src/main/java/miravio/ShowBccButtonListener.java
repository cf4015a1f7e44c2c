package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Referenced classes of package miravio:
// 		MainFrame

class ShowBccButtonListener implements ActionListener {

	private final MainFrame owner;

	ShowBccButtonListener(MainFrame owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent event) {
		owner.onShowLotteryDialog3Button(event);
	}
}
